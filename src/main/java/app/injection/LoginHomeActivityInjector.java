/*
 * Sets the given SsoLoginPresenter as the LoginHomeActivity's loginPresenter field, replacing any
 * earlier value.
 */
package app.injection;

import com.velronex.companion.activity.LoginHomeActivity;

import sso.SsoLoginPresenter;

public final class LoginHomeActivityInjector {

    public static void injectLoginPresenter(
            LoginHomeActivity instance, SsoLoginPresenter loginPresenter) {
        instance.loginPresenter = loginPresenter;
    }
}
