package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dalrodor.library.net.request.NetUser;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.net.utils.UserManager;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.entity.UserSessionEntity;
import com.velronex.companion.net.model.LoginOutModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import api.ApiClient;
import app.callback.ApiCallbackWrapper;
import app.explore.SettingsRootFragment;
import app.util.PreferenceUtils;
import config.ClientConfig;
import dialog.AppDialog;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationServiceConfiguration;
import sso.TokenStore;
import standin.server.StandinServer;
import support.Standins;

/**
 * The session of a signed-in user: signing out from the settings tab, the forced sign-out when the
 * server no longer takes the token, and the renewal of an expired token.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    private ActivityController<HomeActivity> home;

    @Before
    public void asOnAStart() {
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
    }

    @After
    public void closeTheHomeScreen() {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    @Test
    public void aUserSignsOutFromTheSettingsTab() throws Exception {
        String token = signInWithEmail().getAccessToken();
        HomeActivity home = open();
        logOutFromTheSettingsTab(home);

        assertSignedOut(home, token);
    }

    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void anSsoUserSignsOutThroughTheSignInService() throws Exception {
        String token = Standins.signIn().getAccessToken();
        // The state that the SSO log-in keeps: the sign-in service's endpoints.
        Uri issuer = Uri.parse(ClientConfig.ISSUER_URI);
        TokenStore.getInstance(RuntimeEnvironment.getApplication()).setState(new AuthState(
                new AuthorizationServiceConfiguration(issuer.buildUpon().path("oauth/authorize").build(),
                        issuer.buildUpon().path("oauth/token").build(), null,
                        issuer.buildUpon().path("oauth/logout").build())));
        Standins.installBrowser();
        HomeActivity home = open();
        logOutFromTheSettingsTab(home);

        // The sign-in service's end-session page opens, and the app signs out when it returns.
        idleUntil(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        Intent endSession = shadowOf(home).getNextStartedActivityForResult().intent;
        assertTrue(UserSession.getInstance().hasValidUser());
        shadowOf(home).receiveResult(endSession, Activity.RESULT_OK, null);

        assertSignedOut(home, token);
    }

    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void anSsoUserWithNoEndSessionPageKeptIsSignedOutOnThePhone() throws Exception {
        String token = Standins.signIn().getAccessToken();
        // The kept state holds none of the sign-in service's endpoints.
        TokenStore.getInstance(RuntimeEnvironment.getApplication()).setState(new AuthState());
        HomeActivity home = open();
        logOutFromTheSettingsTab(home);

        assertSignedOut(home, token);
    }

    @Test
    public void aTokenTheServerNoLongerTakesSignsTheUserOutWithTheReLoginDialog() throws Exception {
        signInWithEmail();
        // The user signed out on another device, which ended this token too.
        ApiClient.getInstance().create(CompanionAppUserApiService.class).userLoginOut(
                UserSession.getInstance().getAuthorizationHeader(), new LoginOutModel.Request("other")).execute();

        HomeActivity home = open();
        idleUntil(() -> home.activityComponent.getDialogManager().networkErrorDialog != null);
        AppDialog relogin = home.activityComponent.getDialogManager().networkErrorDialog;
        assertTrue(relogin.isShowing());
        assertEquals("Logged out", relogin.titleText.getText().toString());
        assertFalse(UserSession.getInstance().hasValidUser());

        relogin.topButton.performClick();
        assertEquals(LoginHomeActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExpiredTokenIsRenewedWhenTheAppComesBack() throws Exception {
        String expired = signInWithToken(-60);
        assertEquals(401, status(expired));

        // What the app does when its first screen starts again.
        SessionRefresher.getInstance().onAppResume();

        idleUntil(() -> !expired.equals(UserSession.getInstance().getSession().getAccessToken()));
        assertEquals(200, status(UserSession.getInstance().getSession().getAccessToken()));
        assertTrue(UserSession.getInstance().hasValidUser());
        SessionRefresher.getInstance().cancelRefresh();
    }

    @Test
    public void aTokenAboutToExpireIsRenewedByThePeriodicCheck() throws Exception {
        String expiring = signInWithToken(120);

        // What the app does after a log-in.
        SessionRefresher.getInstance().startRefresh();

        idleUntil(() -> !expiring.equals(UserSession.getInstance().getSession().getAccessToken()));
        assertEquals(200, status(UserSession.getInstance().getSession().getAccessToken()));
        SessionRefresher.getInstance().cancelRefresh();
    }

    @Test
    public void aLibraryCallWithAnExpiredTokenIsRetriedWithARenewedOne() throws Exception {
        String expired = signInWithToken(-60);
        // The next start of the app reads the kept session.
        idleUntil(() -> EncryptedFileStore.getInstance().readFile("user_config").contains(expired));
        UserManager.getInstance().init(RuntimeEnvironment.getApplication());

        AtomicReference<UserSessionEntity> profile = new AtomicReference<>();
        NetUser.requestUserProfile(UserManager.getInstance().getUserEntity().getAccessToken(),
                new OnCallBack<UserSessionEntity>() {
                    @Override
                    public void onResponse(String time, UserSessionEntity data) {
                        profile.set(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });

        idleUntil(() -> profile.get() != null);
        assertEquals("Anna", profile.get().getUser().getDisplayName());
        String renewed = UserManager.getInstance().getUserEntity().getAccessToken();
        assertNotEquals(expired, renewed);
        assertEquals(200, status(renewed));
    }

    private static void logOutFromTheSettingsTab(HomeActivity home) {
        home.tabLayout.getTabAt(4).select();
        idle();
        ((SettingsRootFragment) home.pagerAdapter.getItem(4)).settingsFragment.logoutView.performClick();
        idle();
        AppDialog sure = (AppDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to log out?", sure.titleText.getText().toString());
        sure.topButton.performClick();
    }

    /** The server no longer takes the token, the kept session is gone and the log-in screen opens. */
    private static void assertSignedOut(HomeActivity home, String token) throws Exception {
        idleUntil(() -> status(token) == 401);
        idleUntil(() -> !(boolean) PreferenceUtils.get(home, "sp_is_login", true));
        assertFalse(UserSession.getInstance().hasValidUser());
        assertEquals("", EncryptedFileStore.getInstance().readFile("user_config"));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginHomeActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(login.getBooleanExtra("key_enable_back", true));
    }

    /** Signs the seed's user in as the e-mail log-in keeps the session. */
    private static UserSessionEntity signInWithEmail() throws Exception {
        UserSessionEntity session = Standins.signIn();
        session.getUser().setMcAccount(true);
        UserSession.getInstance().saveSession(session);
        return session;
    }

    /** The seed's user, signed in on an earlier start, whose token expires in these seconds. */
    private static String signInWithToken(long lifetimeSeconds) throws Exception {
        String signedIn = Standins.signIn().getAccessToken();
        // The session is kept in the background: the token below is kept after it, not before.
        idleUntil(() -> EncryptedFileStore.getInstance().readFile("user_config").contains(signedIn));
        String token = StandinServer.get().accessToken(Standins.EMAIL, lifetimeSeconds);
        UserSession.getInstance().updateAccessToken(token);
        TokenRefreshHelper.setLastRefreshTime(0);
        // Screens left open by earlier tests may still call with this token; their 401 is not
        // what these tests look at, so it does not sign the user out here.
        ApiCallbackWrapper.tokenInvalidCallback = null;
        // A check left scheduled by an earlier test ends, as when the app goes to the background.
        SessionRefresher.getInstance().cancelRefresh();
        return token;
    }

    /** The server's answer to the profile call made with this token. */
    private static int status(String token) throws Exception {
        HttpURLConnection call = (HttpURLConnection) new URL(StandinServer.get().url() + "api/v1/users").openConnection();
        call.setRequestProperty("Authorization", "Bearer " + token);
        try {
            return call.getResponseCode();
        } finally {
            call.disconnect();
        }
    }

    private HomeActivity open() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        return home.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, where the server's answers arrive, until the condition holds. */
    private static void idleUntil(Check condition) throws Exception {
        long deadline = System.currentTimeMillis() + 60000;
        while (!condition.holds()) {
            assertFalse("timed out", System.currentTimeMillis() > deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private interface Check {
        boolean holds() throws Exception;
    }
}
