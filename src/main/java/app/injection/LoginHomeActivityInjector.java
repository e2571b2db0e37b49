package app.injection;

import com.velronex.companion.activity.LoginHomeActivity;

import sso.SsoLoginPresenter;

import we.a_2;

public final class LoginHomeActivityInjector implements a_2<LoginHomeActivity> {

    /**
     * Writes the presenter straight into the activity's field, replacing any earlier value;
     * nothing here checks for null.
     */
    public static void injectLoginPresenter(
            LoginHomeActivity instance, SsoLoginPresenter loginPresenter) {
        instance.loginPresenter = loginPresenter;
    }
}
