/*
 * Drives the account settings through Robolectric against servers started once per class, with an
 * e-mail user signed in before each test. Two tests walk from the home screen's settings tab into
 * UserAccountActivity and on to the edit-profile or change-password screen; the other two build
 * ChangePasswordActivity directly to check its refusals. Each result is checked on screen and also
 * read back from the server through the shared api field. Any name or password a test changes is
 * put back in a finally block, because later tests log in with Standins.PASSWORD and expect the
 * name "Anna".
 */
package com.velronex.companion.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalrodor.library.net.entity.UserPasswordEntity;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.entity.UserSessionEntity;
import com.velronex.companion.net.model.MCConnectLoginModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import api.ApiClient;
import app.auth.UserSession;
import app.dialog.CommonDialog;
import app.explore.SettingsRootFragment;
import app.util.PreferenceUtils;
import app.strapi.ApiResponse;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;
import support.Screens;
import support.Standins;

/**
 * The account screen of a user signed in with e-mail and password: its profile row opens
 * EditProfileActivity, whose new name is saved to the server, and its password row opens
 * ChangePasswordActivity, which changes the password on the server and then signs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAccountActivityTest {
    /**
     * Used as the new password in the successful change and, with an extra character appended, as
     * a confirmation that does not match.
     */
    private static final String NEW_PASSWORD = "Kitchen-2025";
    /**
     * JUnit makes a new instance for every test, so this starts null each time and is set only
     * when openTheAccountScreen runs.
     */
    private ActivityController<HomeActivity> home;
    /**
     * Built after signIn in each setUp, and used both to read back what the screens saved and to
     * undo it afterwards.
     */
    private CompanionAppUserApiService api;

    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Before
    public void signInWithEmail() throws Exception {
        Standins.signIn();
        // As the e-mail log-in keeps its session.
        UserSession.getInstance().getSession().getUser().setMcAccount(true);
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
        api = ApiClient.getInstance().create(CompanionAppUserApiService.class);
    }

    @After
    public void closeTheHomeScreen() {
        // Still null when the test built ChangePasswordActivity by itself.
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    /** The settings tab's user row opens the account screen. */
    private UserAccountActivity openTheAccountScreen() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Index 4 is the settings tab; idling the main looper after selecting it lets the pager
        // attach SettingsRootFragment before its views are clicked.
        home.get().tabLayout.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        ((SettingsRootFragment) home.get().pagerAdapter.getItem(4)).settingsFragment.userItem.performClick();
        // The click only records an Intent on the shadow, because Robolectric starts no activity,
        // so the account screen is built by hand from that recorded Intent.
        return Robolectric.buildActivity(UserAccountActivity.class, shadowOf(home.get()).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void aNewNameIsSavedToTheServer() throws Exception {
        UserAccountActivity account = openTheAccountScreen();
        account.profileItem.performClick();
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        // The field starts with the signed-in user's name, and save stays disabled while the text
        // is unchanged.
        assertEquals("Anna", profile.nameEdit.getText().toString());
        assertFalse(profile.saveButton.isEnabled());

        profile.nameEdit.setText("Anna B.");
        assertTrue(profile.saveButton.isEnabled());
        try {
            profile.saveButton.performClick();
            // Save is expected to turn disabled again once the save has finished, so this wait
            // comes before the session and the server are read.
            Screens.idleUntil(() -> !profile.saveButton.isEnabled());
            assertEquals("Anna B.", UserSession.getInstance().getSession().getUser().getDisplayName());
            // Read from the server as well, so a name kept only in the local session would fail
            // here.
            assertEquals("Anna B.", api.getUserProfile().execute().body().getData().getUser().getDisplayName());
            // The settings tab's header shows the new name.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Anna B.", ((SettingsRootFragment) home.get().pagerAdapter.getItem(4)).settingsFragment
                    .userNameView.getText().toString());
        } finally {
            // Puts the name back to "Anna" even after a failed assertion, since the first check of
            // this test expects that name on every run.
            api.updateUserProfile(RequestBody.create(MediaType.parse("application/json"), "{\"displayName\":\"Anna\"}"))
                    .execute();
        }
    }

    @Test
    public void aChangedPasswordIsKeptByTheServerAndTheUserLogsInAgain() throws Exception {
        UserAccountActivity account = openTheAccountScreen();
        assertEquals(View.VISIBLE, account.changePasswordItem.getVisibility());
        account.changePasswordItem.performClick();
        // ChangePasswordActivity is started for a result, so its Intent comes from
        // getNextStartedActivityForResult.
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class,
                shadowOf(account).getNextStartedActivityForResult().intent).setup().get();
        fill(screen, Standins.PASSWORD, NEW_PASSWORD, NEW_PASSWORD);
        try {
            screen.mSlChangePassword.performClick();
            // Waiting for this dialog type skips over any other dialog shown while the request
            // runs.
            Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
            Dialog changed = ShadowDialog.getLatestDialog();
            assertTrue(Screens.texts(changed.getWindow().getDecorView()).contains("Your password has been changed"));
            // The old password now gets 400 and the new one 200, which shows the server itself
            // changed the password.
            assertEquals(400, login(Standins.PASSWORD));
            assertEquals(200, login(NEW_PASSWORD));

            // Closing the dialog signs the user out and opens the log-in screen.
            changed.dismiss();
            // The stored session is deleted in the background, which ends by clearing the flag.
            Screens.idleUntil(() -> !(boolean) PreferenceUtils.get(account, "sp_is_login", true));
            // The wait above passes true as the default, so a missing key still counts as signed
            // in; only an explicit false lets it finish.
            assertFalse(UserSession.getInstance().hasValidUser());
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(LoginHomeActivity.class.getName(), next.getComponent().getClassName());
            assertFalse(next.getBooleanExtra("key_enable_back", true));
        } finally {
            // Runs even after a failed assertion. If the new password logs in, the change
            // happened, and it is reversed with the saved session; otherwise nothing is undone.
            Response<ApiResponse<UserSessionEntity>> again =
                    api.mCConnectLogin(new MCConnectLoginModel(Standins.EMAIL, NEW_PASSWORD)).execute();
            if (again.isSuccessful()) {
                // Saved first, because the user id passed in the next call is read from this
                // session.
                UserSession.getInstance().saveSession(again.body().getData());
                api.updateUserPassword(new UserPasswordEntity(NEW_PASSWORD, Standins.PASSWORD, Standins.EMAIL,
                        UserSession.getInstance().getUserId())).execute();
            }
        }
    }

    @Test
    public void shortOrDifferentNewPasswordsAreRefusedBeforeTheServer() throws Exception {
        // Built without an Intent, since only the screen's own checks are exercised here.
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // "Abc12" has five characters. Even though the two entries match, it is expected to leave
        // the button disabled without any click.
        fill(screen, Standins.PASSWORD, "Abc12", "Abc12");
        assertFalse(screen.mSlChangePassword.isEnabled());

        // The confirmation differs by a trailing "x", so the click goes through and shows the
        // error tips under both new-password fields.
        fill(screen, Standins.PASSWORD, NEW_PASSWORD, NEW_PASSWORD + "x");
        screen.mSlChangePassword.performClick();
        assertEquals(View.VISIBLE, screen.mTvNewPwdErrorTip.getVisibility());
        assertEquals(View.VISIBLE, screen.mTvConfirmPwdErrorTip.getVisibility());
        // No loading dialog was ever created, so no request was sent; the log-in check confirms
        // the old password still works.
        assertNull(screen.activityComponent.getDialogManager().loadingDialog);
        assertEquals(200, login(Standins.PASSWORD));
    }

    @Test
    public void aWrongCurrentPasswordFlagsTheEmailAndPasswordFields() throws Exception {
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // A wrong current password passes the screen's own checks, so this request does reach the
        // server.
        fill(screen, "not-the-password", NEW_PASSWORD, NEW_PASSWORD);
        screen.mSlChangePassword.performClick();

        Screens.idleUntil(() -> screen.mTvCurPwdErrorTip.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.mTvEmailErrorTip.getVisibility());
        // Here the loading dialog exists because a request was sent, and it must be closed after
        // the refusal.
        assertFalse(screen.activityComponent.getDialogManager().loadingDialog.isShowing());
        assertEquals(200, login(Standins.PASSWORD));
    }

    /**
     * The e-mail is always Standins.EMAIL, so only the three password fields vary between tests.
     */
    private static void fill(ChangePasswordActivity screen, String current, String fresh, String confirm) {
        screen.mEmailLayout.setEditContent(Standins.EMAIL);
        screen.mCurPasswordLayout.setEditContent(current);
        screen.mNewPasswordLayout.setEditContent(fresh);
        screen.mConfirmPasswordLayout.setEditContent(confirm);
    }

    /** The HTTP status of the server's e-mail log-in with this password. */
    private int login(String password) throws Exception {
        // Only the status code is read; the returned body is dropped.
        return api.mCConnectLogin(new MCConnectLoginModel(Standins.EMAIL, password)).execute().code();
    }
}
