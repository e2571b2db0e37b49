package sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Screens.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.activity.settings.DevicePairingActivity;
import com.velronex.companion.application.CompanionApplication;

import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.RedirectUriReceiverActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import app.auth.UserSession;
import standin.server.SignIn;
import standin.server.StandinServer;
import support.Standins;

/**
 * The SSO log-in of the login screen: its SsoLoginPresenter signs in through AppAuth against the
 * sign-in stand-in, logs in to the server stand-in with the token and keeps the session. The test
 * plays the browser, whose step the stand-in answers at once with the redirect, and hands the
 * redirect on through AppAuth's redirect activity.
 */
@RunWith(RobolectricTestRunner.class)
// AppAuth's https calls go through the JDK's TLS, which fails to start with Conscrypt installed first.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SsoLoginPresenterTest {
    private LoginHomeActivity screen;
    private ShadowActivity shadowScreen;
    private Intent authorization;
    private ActivityController<AuthorizationManagementActivity> management;

    @BeforeClass
    public static void startStandins() {
        // Before the application starts: its configureEndpoints reads their addresses.
        StandinServer.start();
        SignIn.start(StandinServer.get(), "anna@example.org", "Kitchen-2024");
    }

    @AfterClass
    public static void stopStandins() {
        SignIn.stop();
        StandinServer.stop();
    }

    @Before
    public void openLoginScreen() {
        UserSession.getInstance().getSessionField().set(null);
        // As the splash screen does on a start; without it the screen would restart the app.
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
        Standins.installBrowser();
        screen = Robolectric.buildActivity(LoginHomeActivity.class).setup().get();
        shadowScreen = shadowOf(screen);
    }

    @Test
    public void theSeedUserSignsInAndKeepsASession() throws Exception {
        openBrowserStep();

        // The browser step: the stand-in answers the request with the redirect to the app.
        Intent browser = shadowOf(management.get()).getNextStartedActivity();
        HttpURLConnection call = (HttpURLConnection) new URL(browser.getData().toString()).openConnection();
        call.setInstanceFollowRedirects(false);
        assertEquals(302, call.getResponseCode());
        Uri redirect = Uri.parse(call.getHeaderField("Location"));
        call.disconnect();

        // AppAuth's redirect activity hands the redirect back to the management activity.
        RedirectUriReceiverActivity receiver = Robolectric.buildActivity(RedirectUriReceiverActivity.class,
                new Intent(Intent.ACTION_VIEW, redirect)).create().get();
        management.newIntent(shadowOf(receiver).getNextStartedActivity()).resume();
        returnResultToScreen();

        idleUntil(screen::isFinishing);
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals("Anna", UserSession.getInstance().getSession().getUser().getDisplayName());
        assertEquals(Activity.RESULT_OK, shadowScreen.getResultCode());
        assertEquals(DevicePairingActivity.class.getName(),
                shadowScreen.getNextStartedActivity().getComponent().getClassName());
        assertFalse(screen.activityComponent.getDialogManager().loadingDialog.isShowing());
    }

    @Test
    public void aBrowserStepLeftWithoutSigningInHidesTheSpinnerAndStaysOnTheScreen() throws Exception {
        openBrowserStep();
        assertTrue(screen.activityComponent.getDialogManager().loadingDialog.isShowing());

        // Back from the browser without a redirect: AppAuth reports the flow as cancelled.
        management.resume();
        returnResultToScreen();

        assertFalse(screen.activityComponent.getDialogManager().loadingDialog.isShowing());
        assertFalse(screen.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    /** Taps the SSO log-in; AppAuth's management activity then opens the browser on the request. */
    private void openBrowserStep() throws InterruptedException {
        screen.ssoLoginLayout.performClick();
        idleUntil(() -> shadowScreen.peekNextStartedActivityForResult() != null);
        authorization = shadowScreen.getNextStartedActivityForResult().intent;
        management = Robolectric.buildActivity(AuthorizationManagementActivity.class, authorization).setup();
        management.pause();
    }

    private void returnResultToScreen() {
        ShadowActivity result = shadowOf(management.get());
        shadowScreen.receiveResult(authorization, result.getResultCode(), result.getResultIntent());
    }
}
