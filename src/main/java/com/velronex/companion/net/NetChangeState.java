/*
 * Listens for connectivity broadcasts and acts only when the online state actually flips. It first
 * resumes or cancels session refresh at once, then re-checks after a short delay before notifying
 * the listener: 1 for online, -1 for offline. When online, it also restarts gRPC and the offline
 * shopping-list sync.
 */
package com.velronex.companion.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.grpc.GrpcClient;
import com.velronex.companion.net.utils.NetChangeUtil;

import java.util.Timer;
import java.util.TimerTask;

import app.auth.SessionRefresher;

import app.shoppinglist2.ShoppingListOfflineProcessor;

import network.NetworkUtils;

public class NetChangeState extends BroadcastReceiver {

  /**
   * Set when the receiver is created, so a first broadcast matching the current state is ignored.
   */
  public boolean isConnected = NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext());
  public NetChangeUtil.NetChangeListener listener;

  public NetChangeState(NetChangeUtil.NetChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    boolean isConnect = NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext());
    // Repeated broadcasts with an unchanged state stop here.
    if (isConnected == isConnect) {
      return;
    }
    isConnected = isConnect;

    if (isConnected) {
      SessionRefresher.getInstance().onAppResume();
    } else {
      SessionRefresher.getInstance().cancelRefresh();
    }

    // Each flip gets its own Timer, whose task runs on the timer's thread, not the main thread.
    final Timer timer = new Timer();
    TimerTask task = new TimerTask() {
      public void run () {
        // Cancelling from inside run ends the timer thread after this single run.
        timer.cancel();
        // Uses a fresh check, not isConnect, so a drop followed by a reconnect within the delay
        // reports 1.
        if (NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
          // When the network is restored, attempt to restart GrpcClient to ensure a successful connection.
          GrpcClient.getInstance().scheduleStartGrpc();
          listener.onNetChanged(1);
          ShoppingListOfflineProcessor.getInstance().startSync();
        } else {
          listener.onNetChanged(-1);
        }
      };
    };
    // The delay is in milliseconds.
    timer.schedule(task, 500);
  }
}
