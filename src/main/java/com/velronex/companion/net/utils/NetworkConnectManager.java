/*
 * Lifecycle observer that shows a no-network dialog when the default network is lost. Each
 * ON_RESUME registers a fresh NetChangeCallback for the system default network, and ON_PAUSE
 * unregisters the latest one, so a loss is reported only while the observed lifecycle is resumed.
 * On a loss, the callback takes the top active activity and has its dialog manager show the dialog
 * on the main thread.
 */
package com.velronex.companion.net.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.application.CompanionApplication;

import app.recipe3.MainHandler;
import app.util2.ActivityStack;

public class NetworkConnectManager implements LifecycleObserver {

    public ConnectivityManager connectivityManager;
    public NetChangeCallback netChangeCallback;

    /**
     * Registering needs the ACCESS_NETWORK_STATE permission. Each call replaces both fields, so
     * only the callback from the latest resume can be unregistered.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void registerNetChange() {
        connectivityManager = (ConnectivityManager) CompanionApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        netChangeCallback = new NetChangeCallback();
        connectivityManager.registerDefaultNetworkCallback(netChangeCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void unRegisterNetChange() {
        if (connectivityManager != null && netChangeCallback != null) {
            connectivityManager.unregisterNetworkCallback(netChangeCallback);
        }
    }

    public static class NetChangeCallback extends ConnectivityManager.NetworkCallback {

        @Override
        public void onLost(Network network) {
            final Activity tempActivity = ActivityStack.getInstance().getTopActiveActivity();
            if (null != tempActivity) {
                // The cast requires the top activity to be a BaseActivity; any other type throws
                // ClassCastException here.
                final BaseActivity baseActivity = ((BaseActivity) tempActivity);
                // A callback registered without a Handler arrives on a ConnectivityManager thread,
                // not the main thread. The dialog work is therefore posted to the main thread
                // unless this call is already running there.
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    MainHandler.getInstance().post(() -> dispatchLost(baseActivity));
                } else {
                    handleNetworkLost(baseActivity);
                }
            }
        }

        private void dispatchLost(BaseActivity activity) {
            handleNetworkLost(activity);
        }


        public final void handleNetworkLost(BaseActivity activity) {
            activity.activityComponent.getDialogManager().showNoNetworkDialog();
        }
    }

}
