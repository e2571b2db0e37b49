/*
 * Receives a stream of device status responses and hands each one to GrpcClient in two steps: an
 * immediate update notification, then a task posted to the client's single-thread executor. That
 * task stores a non-empty custom device name. It then forwards the response to a dispatcher,
 * together with the connected device ID and this device's own ID. Stream errors and completion are
 * turned into numeric codes and state changes on the client.
 */
package app.grpc;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.velronex.grpc.status.server.Device;

import io.grpc.stub.StreamObserver;

import java.nio.charset.StandardCharsets;

import app.devicestatus.DeviceStatusDispatcher;
import app.sync.PairedDeviceManager;
import app.util.Logger;
import app.util2.DeviceInfo;

public class DeviceStatusObserver implements StreamObserver<Device.DeviceStatusResponse> {
    public final GrpcClient client;
    public final String sessionId;
    public final DeviceStatusDispatcher chain;

    public DeviceStatusObserver(GrpcClient client, DeviceStatusDispatcher chain) {
        this.client = client;
        // Captured once at construction and reused for every dispatched response.
        sessionId = DeviceInfo.getDeviceId();
        this.chain = chain;
    }


    @Override
    public void onNext(Device.DeviceStatusResponse value) {
        Logger.log("GrpcClient  Receive device status  value==" + new Gson().toJson(value));
        // A null response or a missing client drops the message without notifying anyone.
        if (value == null || client == null) {
            return;
        }
        client.onDeviceUpdate(value);
        // Posted handlers run one at a time in arrival order on the client's executor thread, not
        // on the stream callback thread.
        client.post(() -> handleStatus(value));
    }

    @Override
    public void onError(Throwable t) {
        Logger.log("GrpcClient  Receive device status  t==" + t.getMessage());
        if (client == null) {
            return;
        }
        // Only an unresolved host maps to code 2. Every error, that one included, then goes
        // through handleError to request reconnect or retry handling.
        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
            client.notifyErrorCode(2);
        }
        client.handleError(t);
    }

    @Override
    public void onCompleted() {
        Logger.log("GrpcClient  Receive device status  completed");
        if (client == null) {
            return;
        }
        client.notifyState(3);
    }

    private void handleStatus(Device.DeviceStatusResponse value) {
        saveDeviceName(value.getDeviceId(), new String(value.getDeviceCustomName().getBytes(StandardCharsets.UTF_8)));
        String connectDeviceId = com.velronex.companion.grpc.GrpcClient.getInstance().getConnectedDevice("MC30");
        Logger.log("GrpcClient streamDataChain handle stream data, connectDeviceId= " + connectDeviceId);
        chain.dispatch(connectDeviceId, sessionId, value);
    }

    public void saveDeviceName(String deviceId, String deviceName) {
        // Empty or null names are skipped, so only non-empty names are passed on for the
        // asynchronous update.
        if (!TextUtils.isEmpty(deviceName)) {
            PairedDeviceManager.updateDeviceNameAsync(deviceId, deviceName);
        }
    }

}
