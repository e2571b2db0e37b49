/*
 * Tests the dialogs the home screen shows at start under Robolectric. Before each test, the setup
 * resets the promotion and survey singletons, their live data and database tables, opens the home
 * screen, closes the welcome dialog and waits until the promotion dialog shows. The tests then
 * click through the promotion, the device-setting dialog and the survey prompt. They check the
 * preference written, the browser intent started, or what a later fetch of promotions or surveys
 * leaves in the live data. The screens opened are held by one Activities helper and closed after
 * each test.
 */
package app.promotion;

import static app.explore.RecipeFeedTest.idle;
import static support.Standins.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.application.CompanionApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.dialog.AppPromotionDialog;
import app.dialog.AppSurveyDialog;
import app.dialog2.DialogManager;
import app.survey.SurveyManager;
import app.sync.CompanionDatabase;
import app.util.PreferenceUtils;
import support.Activities;
import support.Screens;
import support.Standins;

/**
 * The dialogs of the home screen's start, one after another as the server's answers ask: the
 * running promotion, the recipe device setting, the survey; and what the user's choice in each
 * does on the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupDialogsTest {
    /**
     * Opens the activities of a test and closes all of them in closeScreens, so no screen from one
     * test stays alive into the next.
     */
    private final Activities screens = new Activities();
    private HomeActivity home;
    private DialogManager dialogs;

    /**
     * Runs once for the class, before the first test opens any activity.
     */
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Before
    public void openHome() throws Exception {
        // A fresh install: nothing chosen yet (the singletons and the database outlive one test here).
        PromotionManager.getInstance().setPromotionEnabled(true);
        // The tests wait for this value to become non-null after a fetch, so a value left from an
        // earlier test would end those waits at once.
        PromotionManager.getInstance().getPromotionLiveData().setValue(null);
        SurveyManager.getInstance().setEnabled(true);
        SurveyManager.getInstance().getSurveys().setValue(null);
        CompanionDatabase.getInstance().getDatabase().promotionDao().deleteAll();
        CompanionDatabase.getInstance().getDatabase().getSurveyDao().deleteAll();
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
        home = screens.open(HomeActivity.class);
        // The activity's dialog manager, whose fields promotionDialog, deviceSettingDialog and
        // promptPanel are read directly to follow the chain.
        dialogs = home.activityComponent.getDialogManager();
        // The welcome dialog comes first; closing it, once the promotion has arrived, goes on with the start.
        idleUntil(() -> home.connectionManager.isDialogShowing() && dialogs.promotionDialog != null);
        // The wait just above also requires promotionDialog, so the close click happens only once
        // the promotion has arrived and the chain can go on.
        home.connectionManager.promptDialog.findViewById(R.id.lib_widget_dialog_welcome_pre_login_img_close).performClick();
        // Every test therefore starts with the promotion dialog on screen.
        idleUntil(() -> dialogs.isPromotionDialogShowing());
    }

    @After
    public void closeScreens() {
        // Closes every screen opened through the helper.
        screens.closeAll();
    }

    @Test
    public void thePromotionThenTheDeviceSettingThenTheSurveyShow() throws Exception {
        AppPromotionDialog promotion = dialogs.promotionDialog;
        // The texts gathered from the dialog's whole view tree; the list's text is the failure
        // message, so a missing entry shows what was on screen.
        List<String> texts = Screens.texts(promotion.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("New recipes every week",
                "Find this week's recipes on the home screen.", "Start now", "Don't show again")));

        promotion.doNotShowButton.performClick();
        // The default true passed to get means a key that was never written makes this assertion
        // fail, so it proves the click stored false.
        assertFalse((Boolean) PreferenceUtils.get(home, "sp_promotion_toggle_state", true));
        // The device-setting dialog is created later, hence the null check before isShowing.
        idleUntil(() -> dialogs.deviceSettingDialog != null && dialogs.deviceSettingDialog.isShowing());

        // The ok view of the device-setting dialog moves the chain on to the survey prompt.
        dialogs.deviceSettingDialog.findViewById(R.id.lib_widget_dialog_app_survey_tv_ok).performClick();
        idleUntil(() -> dialogs.promptPanel != null && dialogs.promptPanel.isShowing());
        assertTrue(Screens.texts(dialogs.promptPanel.getWindow().getDecorView()).containsAll(List.of(
                "Tell us what you think", "Five questions, two minutes.")));

        // Switched off, the next start has no promotion to show.
        PromotionManager.getInstance().fetchPromotions();
        // The fetch sets the value later; the wait counts on setUp having cleared it.
        idleUntil(() -> PromotionManager.getInstance().getPromotionLiveData().getValue() != null);
        assertTrue(PromotionManager.getInstance().getPromotionLiveData().getValue().isCustomized());
    }

    @Test
    public void startNowOpensTheOfferAndHidesItForTheRestOfTheDay() throws Exception {
        // Called before the click, whose view intent is then read from the activity's shadow.
        Standins.installBrowser();
        dialogs.promotionDialog.startNowButton.performClick();
        // The shadow records the intent the click started without starting anything, so action and
        // data can be checked.
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.kitchen-app.example/offers", browser.getDataString());

        // Runs the click's queued work before the live data is cleared, so the wait below waits
        // for this fetch and not for a value set by that work.
        idle();
        PromotionManager.getInstance().getPromotionLiveData().setValue(null);
        PromotionManager.getInstance().fetchPromotions();
        idleUntil(() -> PromotionManager.getInstance().getPromotionLiveData().getValue() != null);
        assertTrue(PromotionManager.getInstance().getPromotionLiveData().getValue().isCustomized());
    }

    @Test
    public void aSurveyPutOffIsNotAskedAgainTheSameDay() throws Exception {
        // The same path as the first test, repeated to reach the survey prompt.
        dialogs.promotionDialog.doNotShowButton.performClick();
        idleUntil(() -> dialogs.deviceSettingDialog != null && dialogs.deviceSettingDialog.isShowing());
        dialogs.deviceSettingDialog.findViewById(R.id.lib_widget_dialog_app_survey_tv_ok).performClick();
        idleUntil(() -> dialogs.promptPanel != null && dialogs.promptPanel.isShowing());
        AppSurveyDialog survey = dialogs.promptPanel;

        // The dialog closes synchronously on this click, as the next assertion checks with no
        // idling in between.
        survey.remindLaterButton.performClick();
        assertFalse(survey.isShowing());
        idle();
        // A fresh fetch after the put-off, with the main looper idled twice after it.
        SurveyManager.getInstance().fetchSurveys();
        idle();
        idle();
        // The surveys live data was cleared in setUp and is still null after the fetch, so the
        // put-off survey is not offered again.
        assertNull(SurveyManager.getInstance().getSurveys().getValue());
        assertFalse(survey.isShowing());
    }
}
