package app.injection;

import com.velronex.companion.activity.HomeActivity;

import device.LoginDialogManager;

import we.a_2;

public final class HomeActivityInjector implements a_2<HomeActivity> {

    /**
     * Stores the given LoginDialogManager in the activity's connectionManager field, replacing any
     * earlier value.
     */
    public static void injectConnectionManager(HomeActivity instance, LoginDialogManager connectionManager) {
        instance.connectionManager = connectionManager;
    }
}
