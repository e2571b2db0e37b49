/*
 * Drives the e-mail log-in screen under Robolectric as the login screen reaches it: each test
 * opens LoginHomeActivity, taps its e-mail entry and builds MCConnectLoginActivity from the very
 * intent that tap started for a result. The tests fill both fields through the type helper, tap
 * the sign-in view and then read the result code, UserSession and the latest toast. The successful
 * case also hands the result back to the login screen to follow it on to HomeActivity.
 * Standins.start runs once per class, before the first setup.
 */
package com.velronex.companion.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.widget.tab.RichEditTextLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import app.auth.UserSession;
import support.Screens;
import support.Standins;
import toast.ConnectToast;

/**
 * The e-mail log-in: the login screen opens MCConnectLoginActivity, which logs in through the
 * encrypted api/v2/users/legacy-login call and keeps the session; back on the login screen the
 * program goes on to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MCConnectLoginActivityTest {
    /**
     * Kept past setup because the first test delivers the e-mail screen's result back to this same
     * activity.
     */
    private LoginHomeActivity login;
    /**
     * Needed twice: to build the screen under test and to match the result in receiveResult, which
     * pairs a result with the intent that was started for it.
     */
    private Intent started;
    private MCConnectLoginActivity screen;

    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Before
    public void openTheEmailLogin() throws Exception {
        // Blocks until Standins reports its server key, so no screen is built and no log-in call
        // is made before it.
        Standins.awaitServerKey();
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
        login = Robolectric.buildActivity(LoginHomeActivity.class).setup().get();
        login.mcConnectLayout.performClick();
        // The tap must start the e-mail screen for a result; if it started nothing, reading intent
        // here throws and every test fails in setup.
        started = shadowOf(login).getNextStartedActivityForResult().intent;
        screen = Robolectric.buildActivity(MCConnectLoginActivity.class, started).setup().get();
    }

    @Test
    public void theSeedUserSignsInWithEmailAndPassword() throws Exception {
        type(Standins.EMAIL, Standins.PASSWORD);
        // The sign-in view of the e-mail screen; the same id is checked for being enabled in the
        // empty-field test.
        screen.findViewById(R.id.activity_mc_connect_sl).performClick();

        // The screen finishes itself after the log-in answer, so the result code and the session
        // are read only once that has happened.
        Screens.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertTrue(UserSession.getInstance().getSession().getUser().isMcAccount());
        assertEquals("Anna", UserSession.getInstance().getSession().getUser().getDisplayName());

        // The login screen takes the result and, on a first run, opens the home screen.
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, null);
        // Both checks run right after receiveResult: the login screen finishes and starts
        // HomeActivity as a plain activity, not for a result.
        assertTrue(login.isFinishing());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheLoginFailureAndStaysOnTheScreen() throws Exception {
        // Any text that is not Standins.PASSWORD fails the same way.
        type(Standins.EMAIL, "not-the-password");
        screen.findViewById(R.id.activity_mc_connect_sl).performClick();

        // Waits for a ConnectToast in particular, so that any other toast shown earlier does not
        // end the wait.
        Screens.idleUntil(() -> ShadowToast.getLatestToast() instanceof ConnectToast);
        assertEquals("Login failed", ((ConnectToast) ShadowToast.getLatestToast()).titleView.getText().toString());
        // The failed log-in neither closes the screen nor leaves a session behind.
        assertFalse(screen.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void anEmptyFieldKeepsTheLoginOff() {
        type(Standins.EMAIL, "");
        // One empty field is enough to switch the sign-in view off.
        assertFalse(screen.findViewById(R.id.activity_mc_connect_sl).isEnabled());

        // The keyboard's Done key logs in only when both fields have text.
        ((RichEditTextLayout) screen.findViewById(R.id.activity_login_mc_connect_password))
                .getEditView().onEditorAction(EditorInfo.IME_ACTION_DONE);
        // No loading dialog was made, which shows that the Done key started no log-in with the
        // password empty.
        assertNull(screen.activityComponent.getDialogManager().loadingDialog);
    }

    /**
     * Sets both fields on every call, so an empty string clears a field rather than leaving it as
     * it was.
     */
    private void type(String email, String password) {
        ((RichEditTextLayout) screen.findViewById(
                R.id.activity_login_mc_connect_email)).setEditContent(email);
        ((RichEditTextLayout) screen.findViewById(
                R.id.activity_login_mc_connect_password)).setEditContent(password);
    }
}
