/*
 * Runs SplashActivity and the screens it starts under Robolectric, opening each started intent by
 * hand through follow, since no screen is launched on its own here. open puts each controller at
 * the front of opened, so closeScreens destroys the newest screen first and skips any already
 * destroyed. Main-looper time is moved on after the splash screen opens, before its next screen is
 * looked for. The checks read the stored preferences, the started intents and the home feed store.
 */
package com.velronex.companion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.velronex.companion.activity.onboarding.LanguageCountryActivity;
import com.velronex.companion.activity.onboarding.TermsConditionsActivity;
import com.velronex.companion.model.RecipeViewModel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemProperties;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.recipe3.HomeFeedStore;
import app.util.PreferenceUtils;
import dialog.AppDialog;
import support.Screens;
import support.Standins;

/**
 * The first run from the splash screen: the terms, then language and country, whose choice is kept
 * and asks the feed in that language, then the log-in screen; once skipped, a start goes home.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    /**
     * The application whose started-activity queue and preferences every check reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Newest first; closeScreens destroys the screens in that order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aFirstRunTakesTermsLanguageAndCountryOnceThenTheAppStartsAtHome() throws Exception {
        startSplash();
        TermsConditionsActivity terms = follow(TermsConditionsActivity.class);
        Spanned note = (Spanned) terms.noteText.getText();
        // The first clickable span of the note has to cover the words privacy policy.
        ClickableSpan[] links = note.getSpans(0, note.length(), ClickableSpan.class);
        assertEquals("privacy policy", note.subSequence(note.getSpanStart(links[0]), note.getSpanEnd(links[0])).toString());
        // Continue stays disabled until the accept box is checked.
        assertFalse(terms.continueLayout.isEnabled());
        terms.acceptCheckBox.performClick();
        terms.continueLayout.performClick();
        // The terms flag defaults to true, so false here means continuing wrote it.
        assertFalse((Boolean) PreferenceUtils.get(app, "SP_FIRST_RUN_TERMS_CONDITIONS", true));

        LanguageCountryActivity language = follow(LanguageCountryActivity.class);
        // The device's language is offered; the country is to be chosen before going on.
        assertEquals("English", language.languageView.getText().toString());
        assertFalse(language.confirmView.isEnabled());
        // Item 1 of the language list and item 6 of the country list give Deutsch and Austria, as
        // asserted below.
        pick(language, language.languageView, 1);
        pick(language, language.countryView, 6);
        assertEquals("Deutsch", language.languageView.getText().toString());
        assertEquals("Austria", language.countryView.getText().toString());
        language.confirmView.performClick();

        // The choice is stored under three keys: the locale language, the SSO language as
        // language-country, and the SSO country code.
        assertEquals("de", PreferenceUtils.get(app, "sp_locale_language", ""));
        assertEquals("de-AT", PreferenceUtils.get(app, "sp_sso_language", ""));
        assertEquals("AT", PreferenceUtils.get(app, "sp_sso_country", ""));
        // The feed is loaded in the chosen language, then the log-in screen opens.
        Screens.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(feedTitles().contains("Karotten-Ingwer-Suppe"));
        LoginHomeActivity login = follow(LoginHomeActivity.class);

        login.skipButton.performClick();
        ((AppDialog) ShadowDialog.getLatestDialog()).topButton.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue((Boolean) PreferenceUtils.get(app, "sp_skip_onboarding", false));

        // The next start skips the first run.
        startSplash();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheSplashScreenLeavesTheAppWithoutOpeningTheNextScreen() {
        SplashActivity splash = open(SplashActivity.class, null);
        // Back is pressed and the screen destroyed, then three seconds of looper time pass, more
        // than startSplash waits, and still no screen is started.
        splash.onBackPressed();
        opened.get(0).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aRootedDeviceIsToldTheAppIsUnavailableAndGoesNoFurther() {
        // With ro.secure set to 0, RootChecker reports a rooted device.
        ShadowSystemProperties.override("ro.secure", "0");
        SplashActivity splash = open(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertNull(shadowOf(app).getNextStartedActivity());
        AppDialog unavailable = (AppDialog) ShadowDialog.getLatestDialog();
        assertTrue(unavailable.isShowing());
        // The unavailable dialog's top button finishes the splash screen and kills the process.
        unavailable.topButton.performClick();
        assertTrue(splash.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    private void startSplash() {
        open(SplashActivity.class, null);
        // 2.1 seconds of main-looper time lets the splash screen start its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    /** Opens the screen that the program started, as the system would. */
    private <T extends Activity> T follow(Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each started screen is
        // followed once.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives the screen through create, start and resume; a null intent gives it
        // Robolectric's default intent.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, controller);
        return controller.get();
    }

    /** Closes the screens that the test opened, so that none of them hears what later tests do. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // Screens that a test has already destroyed are skipped.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** Opens the list of a field of the language screen and taps an item of it. */
    private static void pick(LanguageCountryActivity screen, View field, int item) {
        field.performClick();
        // A looper pass after each click means the picker's list exists before an item is taken,
        // and the choice is applied before the next step.
        shadowOf(Looper.getMainLooper()).idle();
        screen.languagePicker.list.findViewHolderForAdapterPosition(item).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> feedTitles() {
        List<String> titles = new ArrayList<>();
        // Names of the feed's secondary recipes, read from the current value in HomeFeedStore.
        for (RecipeViewModel recipe : HomeFeedStore.getInstance().getSecondaryRecipes().getValue()) {
            titles.add(recipe.getName());
        }
        return titles;
    }
}
