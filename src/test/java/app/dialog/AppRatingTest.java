/*
 * Drives the app-rating prompt that CompanionApplication.requestReview shows over a home screen,
 * which is opened fresh before each test. Each test asks for a review, clicks one of the prompt's
 * controls by resource id and follows the dialog that comes next, if any. It then asks again. The
 * final assertSame shows that the second request created no new dialog, because the latest dialog
 * is still the one from the first round.
 */
package app.dialog;

import static app.explore.RecipeFeedTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.application.CompanionApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import support.Activities;
import support.Screens;
import support.Standins;

/**
 * The app-rating prompt that a good review asks for: liked, it offers the store once; disliked,
 * it thanks and waits for a new version; closed, it waits for the next day.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRatingTest {
    private final Activities screens = new Activities();
    private HomeActivity home;

    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Before
    public void openHome() throws Exception {
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
        home = screens.open(HomeActivity.class);
        // The idle imported from RecipeFeedTest runs the main looper, so the home screen's
        // start-up work is done before a review is requested.
        idle();
    }

    @After
    public void closeScreens() {
        screens.closeAll();
    }

    @Test
    public void likedTheAppOffersTheStoreOnceAndNeverAsksAgain() throws Exception {
        Dialog prompt = requestReview();
        // containsAll ignores order and any other texts the dialog holds.
        assertTrue(texts(prompt).containsAll(List.of("Do you like our app?", "Yes, I think it is great", "Could be better")));

        prompt.findViewById(R.id.lib_widget_dialog_app_btn_top).performClick();
        // The top button's click leads to the rating dialog, read back as the dialog shown last.
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(texts(rating).containsAll(List.of("We are glad you like our app!", "Rate now")));
        rating.findViewById(R.id.lib_widget_dialog_app_btn_top).performClick();
        // The store is opened through a market: link built from this app's package name, and the
        // rating dialog closes after the click.
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(rating.isShowing());

        assertSame(rating, requestReview());
    }

    @Test
    public void dislikedTheAppThanksAndWaitsForANewVersion() throws Exception {
        Dialog prompt = requestReview();
        // The click on the bottom tip is what leads to the thanks dialog checked below.
        prompt.findViewById(R.id.lib_widget_dialog_app_tv_bottom_tip).performClick();
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(texts(thanks).contains("Thank you for your feedback!"));
        thanks.findViewById(R.id.lib_widget_dialog_app_btn_top).performClick();
        assertFalse(thanks.isShowing());

        assertSame(thanks, requestReview());
    }

    @Test
    public void closedThePromptWaitsForTheNextDay() throws Exception {
        Dialog prompt = requestReview();
        // The close image dismisses the prompt without showing any follow-up dialog.
        prompt.findViewById(R.id.lib_widget_dialog_app_img_close).performClick();
        assertFalse(prompt.isShowing());

        assertSame(prompt, requestReview());
    }

    /** A good review's request (CompanionApplication.requestReview); the dialog shown last after it. */
    private static Dialog requestReview() throws Exception {
        CompanionApplication.getInstance().requestReview();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static List<String> texts(Dialog dialog) {
        // The dialog must be showing first, so a dismissed dialog fails here instead of yielding
        // the texts of a hidden window.
        assertTrue(dialog.isShowing());
        return Screens.texts(dialog.getWindow().getDecorView());
    }
}
