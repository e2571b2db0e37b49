/*
 * Coordinates the welcome dialogs shown around login. start shows the post-login dialog when the
 * session has a valid user and the pre-login prompt otherwise, and stores a callback that
 * dispatchResult later feeds. The activity is held weakly, and each show method returns early if
 * the activity is gone or finishing. Dialogs are created lazily once and then reused. openLogin
 * launches the login screen; when it is launched through the home activity's helper, a RESULT_OK
 * return fires the presenter's auth listener.
 */
package device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.login.MCConnectLoginActivity;
import com.velronex.companion.application.CompanionApplication;

import java.lang.ref.WeakReference;
import java.util.function.Consumer;

import app.dialog.WelcomePostLoginDialog;
import app.dialog.WelcomePreLoginDialog;

import app.auth.UserSession;

import app.dialog2.DialogManager;
import app.dialog2.ToastHelper;

import sso.SsoLoginPresenter;

/**
 * Helper to manage the interaction between the pre log-in and post log-in dialogs.
 */
public class LoginDialogManager {

    public ToastHelper loginResultHandler;

    public WeakReference<Activity> activity;

    public WelcomePostLoginDialog progressDialog;

    public WelcomePreLoginDialog promptDialog;

    public DialogManager navigationHelper;

    public SsoLoginPresenter userSession;

    public Consumer<Class> resultCallback;

    public LoginDialogManager(Activity activity,
                              DialogManager navigationHelper,
                              ToastHelper loginResultHandler,
                              SsoLoginPresenter userSession) {
        // Held weakly so the manager does not keep a finished activity alive, which means get()
        // may return null later.
        this.activity = new WeakReference<>(activity);
        this.navigationHelper = navigationHelper;
        this.loginResultHandler = loginResultHandler;
        this.userSession = userSession;
    }

    private void onLoginResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Only RESULT_OK is acted on; cancelled logins do nothing, and a missing listener is
            // skipped.
            AuthListener callback = userSession.getAuthListener();
            if (callback != null) {
                callback.onLoginSuccess();
            }
        }
    }

    public void notifyLoggedIn() {
        userSession.startLogin();
    }

    /**
     * Dismiss the pre log-in dialog.
     */
    /**
     * Closes both log-in dialogs.
     */
    public void reset() {
        dismissPrompt();
        dismissProgress();
    }

    public void dismissPrompt() {

        // Dismisses only a prompt that exists and is showing, so repeated calls, or calls before
        // the prompt is created, do nothing.
        if (promptDialog != null && promptDialog.isShowing()) {
            promptDialog.dismiss();
        }
    }


    /**
     * Dismisses the dialog for the post log-in state.
     */
    public void dismissProgress() {
        // Unlike dismissPrompt, this does not check isShowing; it dismisses whenever the dialog
        // exists.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * @return Returns whether any child Dialog is still being displayed.
     */
    public boolean isDialogShowing() {
        return (progressDialog != null && progressDialog.isShowing()) ||
                (promptDialog != null && promptDialog.isShowing());
    }


    /**
     * Passes the given class to the resultCallback.
     */
    public void dispatchResult(Class clazz) {
        // start must run first, because resultCallback stays null until then.
        resultCallback.accept(clazz);
    }

    /**
     * Shows the post log-in dialog, if not already visible.
     */
    public final void showProgress() {
        if (activity == null || activity.get() == null ||
                activity.get().isFinishing()) {
            return;
        }

        if (progressDialog == null) {
            // The dialog is built once with this manager and reused on later calls.
            progressDialog = new WelcomePostLoginDialog(activity.get(), this);
        }

        // The isShowing check stops a second show() on a dialog that is already visible.
        if (!activity.get().isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }

    }

    /**
     * Shows the pre log-in dialog, if not already visible.
     */
    public final void showPrompt() {

        if (activity == null || activity.get() == null
                || activity.get().isFinishing()) {
            return;
        }

        if (promptDialog == null) {
            promptDialog = new WelcomePreLoginDialog(activity.get(), this);
        }

        if (!activity.get().isFinishing() && !promptDialog.isShowing()) {
            promptDialog.show();
        }
    }


    public void start(Consumer<Class> callback) {
        // The application's logged-out flag is cleared before a dialog is chosen.
        CompanionApplication.getInstance().loggedOut = false;
        resultCallback = callback;
        if (UserSession.getInstance().hasValidUser()) {
            showProgress();
        } else {
            showPrompt();
        }
    }

    /**
     * Opens the login page.
     */
    public void openLogin() {
        Context context = activity.get();

        if (context instanceof Activity) {
            // Only the home activity's helper routes the result back to onLoginResult. Other
            // activities start the login screen without a result callback, and a null activity
            // opens nothing.
            if (context instanceof HomeActivity) {
                ((HomeActivity) context).getDialogHelper()
                        .launch(new Intent(context, MCConnectLoginActivity.class), this::onLoginResult);
                return;
            }
            context.startActivity(new Intent(context, MCConnectLoginActivity.class));
        }
    }
}
