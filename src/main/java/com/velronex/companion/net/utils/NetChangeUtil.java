package com.velronex.companion.net.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velronex.companion.net.NetChangeState;

/**
 * Listens for connectivity changes while its lifecycle owner lives: the receiver is registered
 * when the owner is created and unregistered when it is destroyed.
 */
public class NetChangeUtil implements LifecycleEventObserver {

    /**
     * Told 1 when the network comes back and -1 when it is lost.
     */
    public interface NetChangeListener {
        void onNetChanged(int state);
    }

    public final Context context;
    public final NetChangeState receiver;

    public NetChangeUtil(Context context, NetChangeListener listener) {
        this.context = context;
        this.receiver = new NetChangeState(listener);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            context.unregisterReceiver(receiver);
            source.getLifecycle().removeObserver(this);
        }
    }
}
