/*
 * Shows a splash screen, then sends the user onward or closes the app. onCreate asks RootChecker.
 * When it reports true, loggedIn is set, back presses are swallowed, and after 800 ms the dialog
 * manager shows an unavailable dialog whose callback finishes the activity and kills the process.
 * Otherwise the session is initialised and a two-second timer calls openTermsOrNext. That method
 * sends a first run to the terms screen and later runs through openNextScreen to home or language
 * setup.
 */
package com.velronex.companion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.onboarding.LanguageCountryActivity;
import com.velronex.companion.activity.onboarding.TermsConditionsActivity;
import com.velronex.companion.application.CompanionApplication;

import app.auth.UserSession;
import app.recipe3.MainHandler;
import app.util.CountdownTimerBuilder;
import app.util.PreferenceUtils;
import app.util.RootChecker;

public class SplashActivity extends BaseActivity {
    public boolean loggedIn;
    public CountdownTimerBuilder splashTimer;

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void onBackPressed() {
        // While loggedIn is true, back does nothing, so the splash stays until the unavailable
        // dialog closes the app.
        if (!loggedIn) {
            super.onBackPressed();
        }
    }

    private void exitApp() {
        finish();
        Process.killProcess(Process.myPid());
    }

    private void exitAppLater() {
        activityComponent.getDialogManager()
                .showUnavailableDialog(this::exitApp);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate because BaseActivity.onCreate reads this flag and, if it
        // is set, schedules an app restart; the splash must not trigger that.
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
        super.onCreate(savedInstanceState);
        loggedIn = RootChecker.getInstance().isRooted();
        if (loggedIn) {
            scheduleExitAfterDelay();
        } else {
            UserSession.getInstance().init();
            startSplashTimer();
        }
    }

    public final void scheduleExitAfterDelay() {
        MainHandler.getInstance().postDelayed(this::exitAppLater, 800);
    }

    public final void startSplashTimer() {
        // Millis and interval are both 2000, so the finish listener runs once, two seconds after
        // start.
        splashTimer = CountdownTimerBuilder.create()
                .setMillisInFuture(2000)
                .setInterval(2000)
                .setFinishListener(this::openTermsOrNext);
        splashTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A splash left by back, or recreated, opens no next screen when its delay ends.
        if (splashTimer != null) {
            splashTimer.cancel();
        }
    }

    private void openTermsOrNext() {
        // Defaults to true, so an install with nothing stored under this key opens the terms
        // screen.
        boolean isFirstLaunch = (Boolean) PreferenceUtils.get(
                getApplicationContext(),
                "SP_FIRST_RUN_TERMS_CONDITIONS",
                true
        );

        if (isFirstLaunch) {
            startActivity(new Intent(this, TermsConditionsActivity.class));
            finish();
            return;
        }
        openNextScreen();
    }


    public final void openNextScreen() {
        // Defaults to false, so without the stored flag the user goes through language and country
        // setup rather than home.
        boolean skipOnboarding = (boolean) PreferenceUtils.get(
                this,
                "sp_skip_onboarding",
                false
        );

        if (skipOnboarding) {
            startActivity(new Intent(this, HomeActivity.class));
        } else {
            startActivity(new Intent(this, LanguageCountryActivity.class));
        }

        finish();
    }
}
