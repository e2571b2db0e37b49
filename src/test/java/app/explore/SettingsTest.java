/*
 * Checks the home screen's settings tab and the screens it leads to, under Robolectric. The tests
 * cover which activity or web address each row starts, how the recipe-source checkboxes change the
 * application's source list, the one-time device setting dialog and the notification toggles.
 * Before each test the user is signed in and a browser is registered with the package manager, so
 * https view intents have a handler. After a tap, the started intent is read back through the
 * application's shadow, with idleUntil polling the main looper until one appears. Any home
 * controller kept in the field is torn down after its test.
 */
package app.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.settings.HelpCenterActivity;
import com.velronex.companion.activity.settings.NotificationSettingActivity;
import com.velronex.companion.activity.settings.PushNotificationSettingActivity;
import com.velronex.companion.activity.settings.RecipeSettingActivity;
import com.velronex.companion.activity.settings.WebPageActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.dialog.RecipeDeviceSettingDialog;
import app.dialog.WebLinkDialog;
import app.dialog2.DialogManager;
import app.promotion.PromotionManager;
import app.util.PreferenceUtils;
import explore.data.ExploreRepository;
import support.Standins;

/**
 * The settings tab of the home screen and the screens it opens: recipe sources, notifications,
 * the help centre and the web pages, whose address follows the app's language.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * JUnit creates a new instance for each test, so this stays null unless that test opened the
     * home screen, and closeHome checks for that.
     */
    private ActivityController<HomeActivity> home;

    @BeforeClass
    public static void start() {
        Standins.start();
    }

    @Before
    public void signIn() throws Exception {
        Standins.signIn();
        // Registered for each test, so web rows resolve their https intents to an activity.
        installBrowser();
    }

    @After
    public void closeHome() {
        if (home != null) {
            // Runs the activity down its lifecycle in the order Android uses.
            home.pause().stop().destroy();
        }
    }

    @Test
    public void theSettingsTabOpensItsScreensAndPages() throws Exception {
        HomeSettingFragment settings = openTab();
        // Each opened call takes its intent off the queue, so the rows can be tapped in turn
        // without an intent being read twice.
        assertEquals(RecipeSettingActivity.class.getName(), opened(settings.recipeDeviceItem).getComponent().getClassName());
        assertEquals(NotificationSettingActivity.class.getName(), opened(settings.notificationItem).getComponent().getClassName());
        assertEquals(HelpCenterActivity.class.getName(), opened(settings.helpCenterItem).getComponent().getClassName());
        // With no language preference set, the terms page uses the default address without a
        // language path.
        assertEquals("https://www.cooking-app.example/terms-of-use-for-the-website-and-app/",
                opened(settings.termsItem).getDataString());

        // In another language the page of that language opens.
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "sp_locale_language", "pt");
        // The tab was opened before the preference changed, so the address must be chosen at tap
        // time.
        assertEquals("https://www.cooking-app.example/pt-pt/privacy-policy-of-the-app/",
                opened(settings.privacyPolicyItem).getDataString());
    }

    @Test
    public void recipeSourcesKeepAtLeastOneAndReloadTheFeedsWhenChanged() {
        // setup() takes the activity through create, start and resume, so the checkboxes reflect
        // the current source list.
        RecipeSettingActivity screen = Robolectric.buildActivity(RecipeSettingActivity.class).setup().get();
        // All three sources are on at the start, in this order.
        assertEquals(List.of("MC3.0", "MC1.1", "MC2.0"), CompanionApplication.getInstance().getAppComponent().getRecipeSources());

        screen.mc1Checkbox.performClick();
        screen.mc2Checkbox.performClick();
        // Unchecking two of the three sources leaves only MC3.0 in the list.
        assertEquals(List.of("MC3.0"), CompanionApplication.getInstance().getAppComponent().getRecipeSources());
        // The last source cannot be switched off.
        screen.mc3Checkbox.performClick();
        // The click is undone: the box stays checked and the list keeps its single entry.
        assertTrue(screen.mc3Checkbox.isChecked());
        assertEquals(List.of("MC3.0"), CompanionApplication.getInstance().getAppComponent().getRecipeSources());

        // The loading flag is cleared first, so the true read below can only come from leaving the
        // screen.
        ExploreRepository.getInstance().getLoadingLiveData().setValue(false);
        // The title bar's left button leaves the screen, and after a source change this starts a
        // reload of the explore feeds.
        screen.titleView.leftButton.performClick();
        assertTrue(ExploreRepository.getInstance().getLoadingLiveData().getValue());
    }

    @Test
    public void theDeviceSettingDialogOpensTheRecipeSourcesOnceAndLeadsBackToSettings() throws Exception {
        // Kept in the field so that closeHome tears this screen down.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        DialogManager dialogs = home.get().activityComponent.getDialogManager();
        // The dialog is not returned; it is read back from the manager's deviceSettingDialog
        // field.
        dialogs.showDeviceSettingDialog(null);
        RecipeDeviceSettingDialog dialog = dialogs.deviceSettingDialog;
        // Tapping the top button starts the recipe sources screen and also dismisses the dialog.
        Intent started = opened(dialog.topButtonText);
        assertFalse(dialog.isShowing());
        assertEquals(RecipeSettingActivity.class.getName(), started.getComponent().getClassName());

        // Leaving the recipe sources goes to the settings tab.
        RecipeSettingActivity screen = Robolectric.buildActivity(RecipeSettingActivity.class, started).setup().get();
        screen.titleView.leftButton.performClick();
        // Index 4 is the settings tab, the same tab that openTab selects.
        assertEquals(4, home.get().tabLayout.getSelectedTabPosition());

        // Once answered, it is not shown again.
        dialogs.deviceSettingDialog = null;
        // The field was cleared first, so a null here shows that no new dialog was made rather
        // than the old one lingering.
        dialogs.showDeviceSettingDialog(null);
        assertNull(dialogs.deviceSettingDialog);
    }

    @Test
    public void switchingNotificationsOffDropsThePromotions() {
        NotificationSettingActivity screen = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        // Notifications start on, so switching them off is a real change.
        assertTrue(screen.toggleButton.isChecked());
        screen.toggleButton.setChecked(false);
        // Unchecking writes false to the promotion preference at once, with no separate save step.
        assertFalse((boolean) PreferenceUtils.get(screen, "sp_promotion_toggle_state", true));
        // With the preference off, the request to enable promotions has no effect.
        PromotionManager.getInstance().setPromotionEnabled(true);
        assertFalse(PromotionManager.getInstance().isPromotionEnabled());
    }

    @Test
    public void thePushNotificationScreenOpensWithBothTogglesOn() {
        PushNotificationSettingActivity screen = Robolectric.buildActivity(PushNotificationSettingActivity.class).setup().get();
        assertTrue(screen.newRecipesToggle.isChecked());
        assertTrue(screen.updatesAvailableToggle.isChecked());
    }

    @Test
    public void theHelpPagesFollowTheLanguage() throws Exception {
        // Set before the help screen is built, so the screen reads Czech from its start.
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "sp_locale_language", "cs");
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();

        // The help desk names Czech "ce".
        help.findViewById(R.id.fragment_setting_mc_web_help_desk).performClick();
        // Taken from the help activity's own shadow, because the row starts the web page from that
        // activity.
        Intent page = shadowOf(help).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
        WebPageActivity web = Robolectric.buildActivity(WebPageActivity.class, page).setup().get();
        assertEquals("https://helpdesk-portal.example/support/control/ce", shadowOf(web.webView).getLastLoadedUrl());
        // The title comes from the helpdesk string resource.
        assertEquals(web.getString(R.string.helpdesk), web.titleView.getTvTitle().getText().toString());

        help.findViewById(R.id.fragment_setting_mc_web_service).performClick();
        // The service row opens a dialog with its own web view rather than a new activity, and
        // getLatestDialog returns that dialog.
        WebLinkDialog service = (WebLinkDialog) ShadowDialog.getLatestDialog();
        // Unlike the help desk, this address uses the cs code as it was set.
        assertEquals("https://www2.kitchen.example/cs/service", shadowOf(service.webView).getLastLoadedUrl());
    }

    /** Opens the home screen on its settings tab. */
    private HomeSettingFragment openTab() throws Exception {
        // Kept in home so that closeHome destroys it.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Selecting tab 4 makes the pager create the settings root, whose settingsFragment is
        // filled in later.
        home.get().tabLayout.getTabAt(4).select();
        SettingsRootFragment root = (SettingsRootFragment) home.get().pagerAdapter.getItem(4);
        // Waits for both the child fragment and its view, since the rows the tests read are views
        // inside it.
        idleUntil(() -> root.settingsFragment != null && root.settingsFragment.getView() != null);
        return root.settingsFragment;
    }

    /** Taps a row and returns what it started. */
    private Intent opened(View row) throws Exception {
        row.performClick();
        // peek leaves the intent queued, and the get below removes it, so the next call waits for
        // a new one.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A browser for the web pages (Robolectric has none). */
    private static void installBrowser() {
        // A bare package with one activity whose filter accepts VIEW on https in the default
        // category is enough for an implicit https intent to resolve.
        PackageInfo browser = new PackageInfo();
        browser.packageName = "org.example.browser";
        ComponentName activity = new ComponentName(browser.packageName, browser.packageName + ".Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        // The order matters: the intent filter is attached to an activity that was added just
        // before it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    /**
     * Advances the main looper 10 ms and sleeps 10 ms of real time per round, for up to 60000 ms
     * of wall-clock time, and then fails with "timed out". A condition that is already true
     * returns at once without idling.
     */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertFalse("timed out", System.currentTimeMillis() > deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
