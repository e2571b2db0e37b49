/*
 * Sets the given LoginDialogManager as the HomeActivity's connectionManager field, replacing any
 * earlier value.
 */
package app.injection;

import com.velronex.companion.activity.HomeActivity;

import device.LoginDialogManager;

public final class HomeActivityInjector {

    public static void injectConnectionManager(HomeActivity instance, LoginDialogManager connectionManager) {
        instance.connectionManager = connectionManager;
    }
}
