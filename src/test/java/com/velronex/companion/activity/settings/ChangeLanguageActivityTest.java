/*
 * Runs one language change end to end. The settings list stores the chosen language, then the app
 * schedules a restart through SplashActivity with a cleared task and kills its process.
 * Robolectric keeps the same application, so the test replays the new start: it reloads the
 * settings, opens the splash and then the home screen it starts. The home screen's texts must then
 * be in German. opened keeps controllers newest first, and closeScreens destroys only those not
 * yet destroyed.
 */
package com.velronex.companion.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.SplashActivity;
import com.velronex.companion.application.CompanionApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.util.PreferenceUtils;
import support.Screens;
import support.Standins;

/**
 * The language chosen in the settings: the app restarts, and the new start shows its strings in
 * that language and asks the server for the feed in it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageActivityTest {
    /**
     * The Robolectric application; its shadow records activities started from it, such as the
     * restart.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aLanguageChosenInTheSettingsRestartsTheAppInThatLanguage() throws Exception {
        // A user past the first run, in English.
        PreferenceUtils.put(app, "SP_FIRST_RUN_TERMS_CONDITIONS", false);
        PreferenceUtils.put(app, "sp_skip_onboarding", true);
        ChangeLanguageActivity screen = open(ChangeLanguageActivity.class, null);

        // The language in use changes nothing.
        tap(screen, 0);
        // Row 0 is the language already in use, so tapping it starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        tap(screen, 1);
        // The confirmation is already in German and is the first toast shown.
        assertEquals("Sprache geändert: Deutsch", Screens.toast().get(0));
        assertEquals("de", PreferenceUtils.get(app, "sp_locale_language", ""));
        // The language is stored twice, as a language code and as a tag with its region under a
        // second key.
        assertEquals("de-DE", PreferenceUtils.get(app, "sp_sso_language", ""));
        // A second of looper time passes before the restart intent is read, so the restart the tap
        // set up has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The restart clears the task, so none of the old screens stays under the new start.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // The new process: Robolectric keeps the application, so its start reads the settings again.
        CompanionApplication.getInstance().getAppComponent().loadSettings();
        CompanionApplication.getInstance().checkSkipOnboarding();
        open(SplashActivity.class, restart);
        // 2100 ms lets the splash's timed hand-off to the home screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent home = shadowOf(app).getNextStartedActivity();
        HomeActivity homeScreen = open(HomeActivity.class, home);

        // The feed text comes from the server, so it shows the feed was requested in German.
        Screens.idleUntil(() -> Screens.texts(homeScreen.getWindow().getDecorView()).contains("Brötchen"));
        assertTrue(Screens.texts(homeScreen.tabLayout).contains("Rezepte"));
        assertTrue(Screens.texts(homeScreen.tabLayout).contains("Einkaufsliste"));
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Adding at index 0 keeps newest first, so closeScreens tears down later screens before
        // the ones that opened them.
        opened.add(0, controller);
        return controller.get();
    }

    /** Closes the screens that the test opened, so that none of them hears what later tests do. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // Screens already destroyed are skipped, so no controller is driven through destroy
            // twice.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    private static void tap(ChangeLanguageActivity screen, int row) {
        // The row must have a view holder; for a row with none this lookup returns null.
        screen.mRvList.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
