package com.velronex.companion.service;

import android.content.Intent;
import android.os.IBinder;

import com.velronex.companion.grpc.GRPCService;
import com.velronex.grpc.status.server.Device;
import com.velronex.grpc.status.server.StatusServiceGrpc;

import io.grpc.ConnectivityState;
import io.grpc.ManagedChannel;
import io.grpc.stub.StreamObserver;

/**
 * GRPCService as GrpcUtil binds it: the same connection to the device status service, whose
 * pairing and device status streams report to one IGrpcService listener instead of a message
 * sender.
 */
public class GrpcService extends GRPCService {

    public class MyBinder extends LocalBinder {
        @Override
        public GrpcService getService() {
            return GrpcService.this;
        }
    }

    private final IBinder myBinder = new MyBinder();

    private IGrpcService listener;

    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        return myBinder;
    }

    /**
     * Opens the pairing and device status streams for this app and user. Each stream reports its
     * values and its error to the listener.
     */
    public void startGrpc(String companionId, long userId, IGrpcService listener) {
        this.listener = listener;
        initClient(null);
        grpcClient.request = Device.InOutRequest.newBuilder()
                .setUserId(userId)
                .setCompanionAppId(companionId == null ? "" : companionId)
                .build();
        StatusServiceGrpc.StatusServiceStub stub = grpcClient.getAsyncStub();
        stub.loginPairingStatus(grpcClient.request, new StreamObserver<Device.PairingStatusResponse>() {
            @Override
            public void onNext(Device.PairingStatusResponse value) {
                listener.pairingStatus(value);
            }

            @Override
            public void onError(Throwable t) {
                listener.pairingError();
            }

            @Override
            public void onCompleted() {
            }
        });
        stub.loginDeviceStatus(grpcClient.request, new StreamObserver<Device.DeviceStatusResponse>() {
            @Override
            public void onNext(Device.DeviceStatusResponse value) {
                listener.connectStatus(value);
            }

            @Override
            public void onError(Throwable t) {
                listener.connectError();
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * Watches the channel from its present state on and tells the listener once it fails or shuts
     * down.
     */
    public void getState() {
        if (grpcClient == null) {
            return;
        }
        ManagedChannel channel = grpcClient.getChannel();
        ConnectivityState state = channel.getState(false);
        if (state == ConnectivityState.TRANSIENT_FAILURE || state == ConnectivityState.SHUTDOWN) {
            listener.connectionState(false);
        } else {
            channel.notifyWhenStateChanged(state, this::getState);
        }
    }

    /**
     * Ends the streams with a logout.
     */
    public void stopGrpc() {
        stopClient();
    }
}
