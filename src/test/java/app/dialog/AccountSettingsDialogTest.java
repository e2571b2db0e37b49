package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.net.entity.SSOUserEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import app.auth.UserSession;
import app.explore.HomeSettingFragment;
import app.explore.SettingsRootFragment;
import standin.server.StandinServer;
import support.Standins;

/**
 * The account settings of a user signed in through the sign-in service: the settings tab's row
 * opens the service's account page, asked for with the user's sign-in token.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsDialogTest {

    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void theAccountRowOpensTheAccountPageWithTheSignInToken() throws Exception {
        String signInToken = StandinServer.get().signInToken(Standins.signIn().getUser().getId());
        UserSession.getInstance().setSsoUser(new SSOUserEntity(signInToken));
        // Turning off restore state before the activity is built makes the home screen start as on
        // a fresh launch.
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().tabLayout.getTabAt(4).select();
        // Idling the main looper lets the selected tab's fragment be created and laid out before
        // its views are read.
        shadowOf(Looper.getMainLooper()).idle();

        HomeSettingFragment settings = ((SettingsRootFragment) home.get().pagerAdapter.getItem(4)).settingsFragment;
        // The row must be visible before it is clicked.
        assertEquals(View.VISIBLE, settings.accountItem.getVisibility());
        settings.accountItem.performClick();
        assertTrue(settings.dialog.isShowing());
        ShadowWebView page = shadowOf(settings.dialog.webView);
        assertTrue(page.getLastLoadedUrl().startsWith("https://accounts.shop.example"));
        assertEquals(signInToken, page.getLastAdditionalHttpHeaders().get("Authorization"));
        // There is no @After in this class, so the activity is torn down here, at the end of the
        // only test.
        home.pause().stop().destroy();
    }
}
