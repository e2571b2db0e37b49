/*
 * Builds the home screen fresh for each test, after waiting on Standins.awaitServerKey and turning
 * off restore state. Each test then reads the welcome dialog that the screen's connectionManager
 * holds. Signed in, the test waits until the post-login dialog shows its recommendation title,
 * checks the greeting and closes the dialog. Signed out, it waits for the pre-login dialog,
 * follows its e-mail log-in link and feeds the log-in screen's result back. The controller that
 * open() stores is the one the teardown destroys.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Standins.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.login.MCConnectLoginActivity;
import com.velronex.companion.application.CompanionApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import app.auth.UserSession;
import support.Standins;

/**
 * The welcome dialogs that the home screen shows when the app starts: before log-in a dialog that
 * offers the log-in, after it a greeting with a recipe the server recommends.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeDialogsTest {

    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    private ActivityController<HomeActivity> home;

    @Before
    public void asOnAStart() throws Exception {
        Standins.awaitServerKey();
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
    }

    @After
    public void closeTheHomeScreen() {
        // The home field is set only by open(), which every test here calls; a test that skipped
        // it would leave the field null at this point.
        home.pause().stop().destroy();
    }

    @Test
    public void aSignedInUserIsGreetedWithARecommendedRecipe() throws Exception {
        Standins.signIn();
        HomeActivity home = open();

        // Waiting for the recommendation title to become visible, and not just for the dialog to
        // exist, gives the server's recommended recipe time to reach the dialog before its texts
        // are read.
        idleUntil(() -> home.connectionManager.progressDialog != null
                && home.connectionManager.progressDialog.recommendTitle.getVisibility() == View.VISIBLE);
        WelcomePostLoginDialog welcome = home.connectionManager.progressDialog;
        assertTrue(welcome.isShowing());
        // The greeting uses the seed user's display name, Anna.
        assertEquals("Welcome, Anna.", welcome.welcomeTipText.getText().toString());
        assertFalse(welcome.recommendTitle.getText().toString().isEmpty());

        welcome.gotItButton.performClick();
        assertFalse(welcome.isShowing());
    }

    @Test
    public void beforeLogInTheDialogOpensTheEmailLogInAndTheUserComesBackSignedIn() throws Exception {
        HomeActivity home = open();
        idleUntil(() -> home.connectionManager.promptDialog != null);
        WelcomePreLoginDialog welcome = home.connectionManager.promptDialog;
        assertTrue(welcome.isShowing());

        welcome.mcConnectView.performClick();
        // The pre-login dialog starts the log-in for a result, so the intent is taken from the
        // activities started for a result.
        Intent login = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MCConnectLoginActivity.class.getName(), login.getComponent().getClassName());

        // The e-mail log-in signs the user in and closes with RESULT_OK.
        Standins.signIn();
        // The session already exists when RESULT_OK arrives, so the result closes the dialog and
        // the user counts as logged in.
        shadowOf(home).receiveResult(login, Activity.RESULT_OK, null);
        assertFalse(welcome.isShowing());
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    private HomeActivity open() {
        // The local home variables in the tests shadow this field, which keeps the controller for
        // the teardown.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        return home.get();
    }
}
