/*
 * Chooses and shows the onboarding dialog that matches the login state, and starts the login flows
 * those dialogs offer. showWelcomeScreen shows the post-login dialog when UserManager reports a
 * login, and the pre-login dialog otherwise. Each dialog is created once with this presenter and
 * then reused. Login goes either through AuthorizationPresenter, or through
 * MCConnectLoginActivity, whose successful result reaches the authorization callback when it is
 * launched from HomeActivity.
 */
package com.velronex.companion.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.login.MCConnectLoginActivity;
import com.velronex.companion.dialog.WelcomePostLoginDialog;
import com.velronex.companion.dialog.WelcomePreLoginDialog;
import com.velronex.companion.presenter.base.GeneralDialogPresenter;
import com.velronex.companion.presenter.base.ToastPresenter;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;
import com.dalrodor.library.net.utils.UserManager;

import java.lang.ref.WeakReference;

/**
 * @description onboarding UI presenter.
 */

public class WelcomeUserPresenter implements IBasePresenter {
    /**
     * Weak, so this reference alone does not keep the context from being collected; once it is
     * collected, get() returns null and startMCConnectLogin does nothing.
     */
    private WeakReference<Context> contextWeakReference;
    private WelcomePreLoginDialog welcomePreLoginDialog;
    private WelcomePostLoginDialog welcomePostLoginDialog;
    private GeneralDialogPresenter generalDialogPresenter;
    private ToastPresenter toastPresenter;
    private AuthorizationPresenter authorizationPresenter;

    public WelcomeUserPresenter(Context context, GeneralDialogPresenter generalDialogPresenter, ToastPresenter toastPresenter, AuthorizationPresenter authorizationPresenter) {
        this.contextWeakReference = new WeakReference<>(context);
        this.generalDialogPresenter = generalDialogPresenter;
        this.toastPresenter = toastPresenter;
        this.authorizationPresenter = authorizationPresenter;
    }

    /**
     * Leaves every field null, so the methods here that reach the context or a presenter need the
     * four-argument constructor.
     */
    public WelcomeUserPresenter() {
    }

    public void showWelcomeScreen() {
        if (UserManager.getInstance().isLogin()) {
            showWelcomePostLoginDialog();
        } else {
            showWelcomePreLoginDialog();
        }
    }

    private void showWelcomePostLoginDialog() {
        // Created on first use and kept, so later calls reuse the same dialog; the isShowing check
        // stops a second show while it is already open.
        if (welcomePostLoginDialog == null) {
            welcomePostLoginDialog = new WelcomePostLoginDialog(contextWeakReference.get(), this);
        }
        if (!welcomePostLoginDialog.isShowing()) {
            welcomePostLoginDialog.show();
        }
    }

    public void hideWelcomePostLoginDialog() {
        if (welcomePostLoginDialog != null) {
            welcomePostLoginDialog.dismiss();
        }
    }

    private void showWelcomePreLoginDialog() {
        if (welcomePreLoginDialog == null) {
            welcomePreLoginDialog = new WelcomePreLoginDialog(contextWeakReference.get(), this);
        }
        if (!welcomePreLoginDialog.isShowing()) {
            welcomePreLoginDialog.show();
        }
    }

    public void fetchFromIssuer() {
        authorizationPresenter.startLogin();
    }

    public void startMCConnectLogin() {
        Context context = contextWeakReference.get();
        // A context that is not an Activity, including null, starts nothing.
        if (context instanceof Activity) {
            if (context instanceof HomeActivity) {
                HomeActivity homeActivity = (HomeActivity) context;
                Intent intent = new Intent(context, MCConnectLoginActivity.class);
                // Only through HomeActivity's dialog helper is the login result observed; any
                // result code other than RESULT_OK, such as a cancel, is ignored.
                homeActivity.getDialogHelper().launch(intent, result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // When login success.
                        AuthorizationCallback authorizationCallback = authorizationPresenter.getAuthorizationCallback();
                        // The authorization callback may be unset, in which case a successful
                        // login triggers no further step here.
                        if (null != authorizationCallback) {
                            authorizationCallback.onLoginSuccess();
                        }
                    }
                });
            } else {
                // Other activities open the login screen without waiting for a result, so
                // onLoginSuccess is never called from this path.
                Intent intent = new Intent(context, MCConnectLoginActivity.class);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Every message is shown with the error icon, whatever its content.
     */
    public void showToastMsg(String msg) {
        toastPresenter.showCustomToast(R.drawable.lib_res_svg_msg_error, msg);
    }
}
