/*
 * Follows the forgot-password path from the e-mail log-in under Robolectric and checks each step
 * against the mail counts that StandinServer's state keeps per address. Each test builds
 * MCConnectLoginActivity, taps its forgot-password link and builds InputForgotPasswordActivity
 * from the started intent. The successful case then builds ForgotPasswordActivity from the next
 * intent, presses resend and moves the main looper's clock forward to see the button come back.
 * Counts are compared with a value read at the start of a test, so mails sent by earlier tests do
 * not matter.
 */
package com.velronex.companion.activity.onboarding.forgotpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velronex.companion.R;
import com.velronex.companion.activity.login.MCConnectLoginActivity;
import com.velronex.companion.application.CompanionApplication;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.State;
import standin.server.StandinServer;
import support.Screens;
import support.Standins;
import toast.MessageToast;

/**
 * Forgot password: the e-mail log-in's link opens InputForgotPasswordActivity, which asks the
 * server to mail a reset link and then opens ForgotPasswordActivity, where the mail can be sent
 * again once a minute.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    private InputForgotPasswordActivity screen;
    /**
     * State of the server that the tests query for mail counts; read anew before each test.
     */
    private State server;

    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Before
    public void openFromTheEmailLogin() {
        server = StandinServer.get().state();
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
        // Built with no intent, as the forgot-password link is all that is needed from it.
        MCConnectLoginActivity login = Robolectric.buildActivity(MCConnectLoginActivity.class).setup().get();
        login.findViewById(R.id.activity_login_mc_connect_forgot_password).performClick();
        // The link starts the next screen as a plain activity, not for a result.
        Intent started = shadowOf(login).getNextStartedActivity();
        screen = Robolectric.buildActivity(InputForgotPasswordActivity.class, started).setup().get();
    }

    @Test
    public void aKnownEmailGetsTheResetMailAndCanSendItAgainAfterAMinute() throws Exception {
        // Baseline for this test; the checks below add one mail per request to it.
        int mails = server.mailCount(Standins.EMAIL);
        screen.emailInput.setEditContent(Standins.EMAIL);
        screen.submitLayout.performClick();

        // peek leaves the intent in place so the next line can still take it.
        Screens.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals(Standins.EMAIL, sent.getStringExtra("KEY_USER_EMAIL"));
        // The submit sent exactly one mail to the address.
        assertEquals(mails + 1, server.mailCount(Standins.EMAIL));

        // Built from the intent that the input screen started, so it carries the address in
        // KEY_USER_EMAIL.
        ForgotPasswordActivity sentScreen = Robolectric.buildActivity(ForgotPasswordActivity.class, sent).setup().get();
        sentScreen.resendButton.performClick();
        // The wait ends once the countdown text is filled, which happens after the resend answer
        // arrives.
        Screens.idleUntil(() -> sentScreen.timesText.getText().length() > 0);
        assertEquals(mails + 2, server.mailCount(Standins.EMAIL));
        // Second mail sent; the resend button stays off while the countdown runs.
        assertFalse(sentScreen.resendButton.isEnabled());
        assertEquals("The e-mail has been sent.", latestToast());

        // Moves the main looper's clock past the minute in one go, so the countdown runs out with
        // no real waiting; 61 seconds clears the 60 with a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(sentScreen.resendButton.isEnabled());
        // After the countdown the button reads "Send again" and is enabled again.
        assertEquals("Send again", sentScreen.resendButton.getText().toString());
    }

    @Test
    public void anUnknownEmailShowsTheErrorAndStays() throws Exception {
        screen.emailInput.setEditContent("nobody@example.org");
        screen.submitLayout.performClick();

        // Waits for the MessageToast type, which latestToast then casts to.
        Screens.idleUntil(() -> ShadowToast.getLatestToast() instanceof MessageToast);
        assertEquals("An error occurred", latestToast());
        // No next screen and no mail: an unknown address stops at the input screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, server.mailCount("nobody@example.org"));
    }

    @Test
    public void theSendButtonWaitsForAnEmailAddress() {
        // This text leaves the send button off, while the full Standins.EMAIL address turns it on.
        screen.emailInput.setEditContent("anna@example");
        assertFalse(screen.submitLayout.isEnabled());
        screen.emailInput.setEditContent(Standins.EMAIL);
        assertTrue(screen.submitLayout.isEnabled());
    }

    /**
     * Casts the latest toast, so it throws ClassCastException if that toast is not a MessageToast.
     */
    private static String latestToast() {
        return ((MessageToast) ShadowToast.getLatestToast()).messageView.getText().toString();
    }
}
