/*
 * Bridges gRPC stream callbacks to a GrpcMessageSender. Each forwarding method passes its data to
 * the sender when one is set and does nothing otherwise. It also owns a single-thread executor
 * that observers use to process responses in order. handleError picks the recovery to request: a
 * message containing 401 asks for a reconnect. Other errors are dropped if they come within one
 * second of the last unthrottled error. The rest ask for a stop check or a status refresh,
 * depending on the shared retry count.
 */
package app.grpc;

import com.velronex.companion.net.entity.MixDeviceStatusEntity;
import com.velronex.grpc.status.server.Device;

import grpc.message.GrpcMessageSender;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class GrpcClient implements DeviceStatusListener {

    /**
     * Static, so the one-second throttle window is shared by every GrpcClient instance in the
     * process.
     */
    public static final AtomicLong lastCallTime = new AtomicLong(0);
    /**
     * A single thread, so posted tasks run one after another in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final GrpcMessageSender listener;

    public GrpcClient(GrpcMessageSender listener) {
        this.listener = listener;
    }

    // True when the previous call was less than one second ago
    public final boolean isThrottled() {
        long now = System.currentTimeMillis();
        long last = lastCallTime.get();
        // Math.abs also treats a clock that moved back by under a second as recent. Example: with
        // last 5000 and now 5600 the gap is 600, so the call is throttled and lastCallTime stays
        // 5000. With now 6200 the gap is 1200, so it is not throttled and lastCallTime becomes
        // 6200.
        if (Math.abs(last - now) < 1000) {
            return true;
        }
        lastCallTime.set(now);
        return false;
    }

    public void onDeviceStatus(Device.DeviceStatusResponse data) {
        if (listener != null) {
            listener.sendDeviceResponse(data);
        }
    }

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }

    public void onStatusResult(boolean success, boolean isComplete, Device.DeviceStatusResponse data) {
        if (listener != null) {
            listener.sendConnectResult(success, isComplete, data);
        }
    }

    public void onMixDeviceStatus(boolean success, MixDeviceStatusEntity data) {
        if (listener != null) {
            listener.sendDisconnectResult(success, data);
        }
    }


    public void onDeviceUpdate(Device.DeviceStatusResponse data) {
        if (listener != null) {
            listener.sendDeviceUpdate(data);
        }
    }

    public void onSessionStatus(boolean success, Device.DeviceStatusResponse status) {
        if (listener != null) {
            listener.sendDeviceChangeResult(success, status);
        }
    }

    public void handleError(Throwable t) {
        if (listener == null) {
            return;
        }
        // An authorization failure skips the throttle entirely, so every 401 requests a reconnect.
        if (t != null && t.getMessage() != null && t.getMessage().contains("401")) {
            listener.postReconnect();
            return;
        }
        if (isThrottled()) {
            return;
        }
        // Below ten retries a stop check is posted; from ten on, a status refresh is posted
        // instead.
        if (com.velronex.companion.grpc.GrpcClient.getInstance().getRetryCount() < 10) {
            listener.postStopCheck();
        } else {
            listener.postRefreshStatus();
        }

    }

    public void notifyState(int state) {
        if (listener != null) {
            listener.sendModeChange(state);
        }
    }

    public void notifyErrorCode(int code) {
        if (listener != null) {
            listener.sendStatusChange(code);
        }
    }

}
