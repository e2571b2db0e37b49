/*
 * Checks that the home screen keeps a NetChangeState receiver registered only while it lives, and
 * that this receiver drives SessionRefresher's refreshFuture. Each step swaps Robolectric's active
 * network, sends the connectivity broadcast and drains the main looper, so the receiver has run
 * before the future is checked. The second and third steps depend on the network state that the
 * step before them left.
 */
package com.velronex.companion.net;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.velronex.companion.activity.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import app.auth.SessionRefresher;
import support.Standins;

/**
 * The network receiver that the home screen registers while it is open: losing the network stops
 * the session's refresh checks, getting it back starts them again.
 */
@RunWith(RobolectricTestRunner.class)
public class NetChangeStateTest {

    @BeforeClass
    public static void start() {
        Standins.start();
    }

    @Test
    public void theHomeScreenFollowsTheNetworkWhileItIsOpen() throws Exception {
        Standins.signIn();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertNotNull(receiver());
        SessionRefresher refresher = SessionRefresher.getInstance();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Kept so that the same connected network can be put back after it is cleared below.
        NetworkInfo online = connectivity.getActiveNetworkInfo();

        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // sendBroadcast only queues delivery on the main looper; without idling, the receiver
        // would not yet have run when the future is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(refresher.refreshFuture);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(refresher.refreshFuture);

        // A broadcast that brings no change is passed over.
        refresher.cancelRefresh();
        // The active network is still the one restored above, so the receiver sees no change and
        // must not start a new future after cancelRefresh cleared it.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(refresher.refreshFuture);

        home.pause().stop().destroy();
        assertNull(receiver());
    }

    /**
     * Returns the first registered receiver that is a NetChangeState, or null when there is none,
     * which the test reads as not registered.
     */
    private static NetChangeState receiver() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof NetChangeState) {
                return (NetChangeState) wrapper.broadcastReceiver;
            }
        }
        return null;
    }
}
