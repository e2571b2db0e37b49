/*
 * Wraps one Handler bound to the main looper and passes each post and remove call to it unchanged,
 * so code on any thread can schedule a Runnable to run on the main thread.
 */
package com.velronex.companion.singleton;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

/**
 * Post runnable in this Handler.
 */

public class HandlerDelivery {

    private Handler handler;

    /**
     * The holder class is loaded on the first getInstance call, so the Handler is created then and
     * shared by every caller.
     */
    private static final class HandlerDeliveryHolder {
        @SuppressLint("StaticFieldLeak")
        private static final HandlerDelivery instance = new HandlerDelivery(new Handler(Looper.getMainLooper()));
    }

    private HandlerDelivery(Handler handler){
        this.handler = handler;
    }

    public static HandlerDelivery getInstance(){
        return HandlerDeliveryHolder.instance;
    }

    public boolean post(Runnable r){
        return handler.post(r);
    }

    public boolean postDelayed(Runnable r, long delay){
        return handler.postDelayed(r, delay);
    }

    public boolean postAtFrontOfQueue(Runnable r){
        return handler.postAtFrontOfQueue(r);
    }

    public boolean postAtTime(Runnable r, long uptimeMillis){
        return handler.postAtTime(r, uptimeMillis);
    }

    /**
     * uptimeMillis uses the SystemClock.uptimeMillis clock, not wall time. The token lets
     * removeCallbacks(r, token) cancel only the posts tagged with it.
     */
    public boolean postAtTime(Runnable r, Object token, long uptimeMillis){
        return handler.postAtTime(r, token, uptimeMillis);
    }

    public void removeCallbacks(Runnable r){
        handler.removeCallbacks(r);
    }

    public void removeCallbacks(Runnable r, Object token){
        handler.removeCallbacks(r,token);
    }


}
