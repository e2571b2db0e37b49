package com.dalrodor.library.ars.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

import app.util.Logger;
import com.dalrodor.library.ars.network.NetworkManager;
import com.dalrodor.library.ars.network.RequestListener;
import model.ArsRequest;

/**
 * Keeps requests in order: one is with NetworkManager at a time, and the rest wait in requestQueue
 * in arrival order.
 */
public class ARSService extends Service implements RequestListener {

    public class WorkerThread extends Thread {
        @Override
        public void run() {
            // Registers this service as the listener, then the thread ends.
            NetworkManager.getInstance().setListener(ARSService.this);
        }
    }

    /**
     * Has no methods, so binding gives clients nothing to call.
     */
    public class LocalBinder extends Binder {

    }

    /**
     * Hands the bound client this service, so it can post events.
     */
    public class ARSBinder extends LocalBinder {
        public ARSService getService() {
            return ARSService.this;
        }
    }

    public WorkerThread workerThread;
    public LinkedBlockingQueue<ArsRequest> requestQueue;

    @Override
    public IBinder onBind(Intent intent) {
        return new ARSBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        requestQueue = new LinkedBlockingQueue<>();

        // start worker thread
        workerThread = new WorkerThread();
        workerThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // stop worker thread
        requestQueue.clear();

        // Queued requests were dropped above. A request already sent is not cancelled and may
        // still complete.
        if (workerThread.isAlive()) {
            workerThread.interrupt();
        }

        // wait for the registration to finish, then unregister this service
        try {
            workerThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        NetworkManager.getInstance().setListener(null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onRequestFinished() {
        // check queue
        if (requestQueue.size() == 0) {
            // queue is empty
            return;
        }

        // process top item
        dispatch(requestQueue.poll());
    }

    /**
     * Posts an event built by ARSHelper, in turn with the others.
     */
    public void postEvent(ArsRequest item) {
        dispatch(item);
    }

    /**
     * Sends at once if the manager is idle, otherwise appends to the queue. The queue is
     * unbounded, so put never waits for space. onRequestFinished sends the item later.
     */
    public void dispatch(ArsRequest item) {
        if (NetworkManager.getInstance().isBusy()) {
            try {
                requestQueue.put(item);
            } catch (Exception e) {
                Logger.log(e.toString());
            }
        } else {
            // network manager can handle
            NetworkManager.getInstance().sendRequest(item);
        }
    }
}
