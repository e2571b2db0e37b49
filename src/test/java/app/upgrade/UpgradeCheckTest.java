/*
 * Checks how the home screen reacts to the version answer that UpgradeManager holds in its
 * upgradeData live data. Each test waits for the check made at application start to fill that
 * data. It can then rewrite the installed versionName in Robolectric's package manager and run
 * initRemoteConfig again. Last it opens HomeActivity and inspects the dialog manager's
 * upgradeDialog. UpgradeManager is a singleton shared by every test, so forgetTheAnswer clears its
 * data and both of its flags, and closes every activity opened through screens.
 */
package app.upgrade;

import static app.explore.RecipeFeedTest.idle;
import static support.Standins.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.AppUpgradeEntity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.util.PreferenceUtils;
import dialog.AppDialog;
import support.Activities;
import support.Screens;
import support.Standins;

/**
 * The version check of the start: the server's answer for the installed version forces an
 * upgrade, offers one, or says nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckTest {
    /**
     * Tracks the activities each test opens, so that forgetTheAnswer can close all of them.
     */
    private final Activities screens = new Activities();

    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @After
    public void forgetTheAnswer() {
        screens.closeAll();
        // What a new process holds: no answer yet, no offer shown.
        UpgradeManager.getInstance().getUpgradeData().setValue(null);
        // Both flags are cleared along with the data, since the singleton would otherwise carry
        // them into the next test.
        UpgradeManager.getInstance().setInitialized(false);
        UpgradeManager.getInstance().setUpgradeChecked(false);
    }

    @Test
    public void anOutdatedVersionMustBeUpgradedAndTheDialogStays() throws Exception {
        // The answer for 0.8.0 gives the forced dialog: its texts hold Update required and UPDATE
        // NOW, but no LATER.
        HomeActivity home = startWithVersion("0.8.0");
        AppDialog upgrade = home.activityComponent.getDialogManager().upgradeDialog;
        assertTrue(upgrade.isShowing());
        List<String> texts = Screens.texts(upgrade.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Update required", "UPDATE NOW")));
        assertFalse(texts.contains("LATER"));

        upgrade.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        upgrade.findViewById(R.id.lib_widget_dialog_app_btn_top).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
        assertTrue(upgrade.isShowing());
    }

    @Test
    public void aNewerVersionIsOfferedOnceAndCanWait() throws Exception {
        // The answer for 0.9.5 gives the optional dialog, the one that shows LATER.
        HomeActivity home = startWithVersion("0.9.5");
        AppDialog upgrade = home.activityComponent.getDialogManager().upgradeDialog;
        assertTrue(Screens.texts(upgrade.getWindow().getDecorView()).containsAll(List.of("Update available", "LATER")));

        // The bottom button dismisses the dialog and stores true under the preference key read
        // below.
        upgrade.findViewById(R.id.lib_widget_dialog_app_btn_bottom).performClick();
        assertFalse(upgrade.isShowing());
        assertTrue((Boolean) PreferenceUtils.get(home, "10020303", false));

        // The next screen of the same run does not offer it again.
        HomeActivity next = screens.open(HomeActivity.class);
        idle();
        assertEquals(null, next.activityComponent.getDialogManager().upgradeDialog);
    }

    @Test
    public void theInstalledVersionIsTheSeedsLatestAndStartsWithoutAnUpgradeDialog() throws Exception {
        // With null, the manifest's own versionName stays in place. The answer's query then echoes
        // 1.0.0, no upgrade dialog is created, and the connection manager's dialog shows instead.
        HomeActivity home = startWithVersion(null);
        assertEquals("1.0.0", UpgradeManager.getInstance().getUpgradeData().getValue().getQuery().getApp_version());
        idle();
        assertEquals(null, home.activityComponent.getDialogManager().upgradeDialog);
        assertTrue(home.connectionManager.isDialogShowing());
    }

    /**
     * Answers the start's version check for this installed version (null: the manifest's, as the
     * start sent it), then opens the home screen.
     */
    private HomeActivity startWithVersion(String version) throws Exception {
        UpgradeManager upgrades = UpgradeManager.getInstance();
        // Waits for the start's check first, so the lambda below never reads a null answer when it
        // compares versions.
        idleUntil(() -> upgrades.getUpgradeData().getValue() != null);
        if (version != null) {
            Application app = CompanionApplication.getInstance();
            // Rewrites the versionName that the package manager reports for this app, then asks
            // the manager to check again with it.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = version;
            upgrades.initRemoteConfig();
            // Done once the answer's query echoes the version just set, meaning the new check has
            // answered.
            idleUntil(() -> {
                AppUpgradeEntity answer = upgrades.getUpgradeData().getValue();
                return answer.getQuery() != null && version.equals(answer.getQuery().getApp_version());
            });
        }
        // Restore state is cleared before HomeActivity opens, as on a fresh start.
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
        HomeActivity home = screens.open(HomeActivity.class);
        idle();
        return home;
    }
}
