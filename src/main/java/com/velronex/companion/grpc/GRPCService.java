/*
 * Bound Android service that owns one GrpcConnection and hands itself to in-process callers
 * through LocalBinder. onBind and onUnbind toggle the bound flag that callers read through
 * isBound. initClient creates the connection once, and later calls reuse it. The send, stop,
 * release and recycle methods are null-guarded pass-throughs to it, so calling them before
 * initClient does nothing. isReadyToStart reports true when there is no connection or the
 * connection is disconnected.
 */
package com.velronex.companion.grpc;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.util.Logger;

import remote.GrpcConnection;

import grpc.message.GrpcMessageSender;

public class GRPCService extends Service {

    /**
     * getService returns the outer instance, so a client binding in the same process can call it
     * directly.
     */
    public class LocalBinder extends Binder {
        public GRPCService getService() {
            return GRPCService.this;
        }
    }

    /**
     * Set true in onBind and false in onUnbind; GrpcClient checks it before unbinding or
     * releasing.
     */
    public boolean bound = false;
    public final IBinder binder = new LocalBinder();
    public GrpcConnection grpcClient;

    @Override
    public IBinder onBind(Intent intent) {
        bound = true;
        Logger.log("GrpcClient GRPCService <<onBind>>");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        bound = false;
        Logger.log("GrpcClient GRPCService <<onUnbind>>");
        // Returns the default result of Service.onUnbind, which is false, so onRebind is not
        // requested.
        return super.onUnbind(intent);
    }

    public boolean isBound() {
        return bound;
    }

    public boolean isReadyToStart() {
        // A null or disconnected connection means a start may proceed; only a live connection
        // returns false.
        if (grpcClient == null || grpcClient.isDisconnected()) {
            return true;
        }
        return false;
    }

    public void recycleOnLogout() {
        if (null != grpcClient) {
            Logger.log("recycle When Logout OnComplete attachedAsyncStub = null");
            // The logout path recycles only the async stub and leaves the channel alone.
            grpcClient.recycleAsyncStub();
        }
    }

    public void recycleOnError() {
        if (null != grpcClient) {
            Logger.log("recycleWhenOnError originalChannel = null");
            // The error path recycles the channel instead of the stub.
            grpcClient.recycleChannel();
        }
    }

    public void sendRequest(String appConnectingId, Long userId) {
        if (grpcClient != null) {
            grpcClient.startGrpc(appConnectingId, userId);
        }
    }

    public void initClient(GrpcMessageSender grpcMessageSender) {
        // Only the first call creates a connection; later calls ignore their argument, even if it
        // is a different sender.
        if (grpcClient == null) {
            grpcClient = new GrpcConnection(grpcMessageSender);
        }
    }

    public void stopClient() {
        if (grpcClient != null) {
            grpcClient.close();
        }
    }

    public void releaseClient() {
        if (grpcClient != null) {
            grpcClient.shutdownChannel();
        }
    }
}
