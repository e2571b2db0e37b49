/*
 * Interface with a single hook that is run after a successful login.
 */
package com.velronex.companion.presenter;

public interface AuthorizationCallback {
    void onLoginSuccess();
}
