/*
 * Gives each message kind one method that picks the what code and turns booleans into the flag
 * codes GrpcMessageHandler checks: 14, 15, 16 or 17 when true, 0 when false. Every method does
 * nothing when dispatcher is null. Of the three post methods, postStopCheck sends code 18,
 * postRefreshStatus 19 and postReconnect 20. Each is an empty message delayed by 3000 ms, so the
 * handler's reconnect or restart work starts three seconds later.
 */
package grpc.message;

import com.velronex.companion.net.entity.MixDeviceStatusEntity;
import com.velronex.grpc.status.server.Device;

public class GrpcMessageSender {
    public final MessageDispatcher dispatcher;

    public GrpcMessageSender(MessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void sendStatusChange(int status) {
        if (dispatcher != null) {
            dispatcher.sendEmpty(22, status);
        }
    }

    public void sendModeChange(int mode) {
        if (dispatcher != null) {
            dispatcher.sendEmpty(23, mode);
        }
    }

    /**
     * statusCode true becomes arg1 17, which makes the handler show the success toast before
     * posting the event.
     */
    public void sendDeviceChangeResult(boolean statusCode, Device.DeviceStatusResponse statusResponse) {
        if (dispatcher != null) {
            dispatcher.sendDeviceStatus(13, statusCode ? 17 : 0, 0, statusResponse);
        }
    }

    public void sendDeviceUpdate(Device.DeviceStatusResponse statusResponse) {
        if (dispatcher != null) {
            dispatcher.sendDeviceStatus(21, 0, 0, statusResponse);
        }
    }

    public void sendDisconnectResult(boolean isStopRemoteConnect, MixDeviceStatusEntity mixDeviceStatusEntity) {
        if (dispatcher != null) {
            dispatcher.sendMixDeviceStatus(11, isStopRemoteConnect ? 15 : 0, mixDeviceStatusEntity);
        }
    }

    /**
     * Example: (false, true, r) sends what 10, arg1 0, arg2 16. The handler then skips the
     * connected display but posts the event with changeDevice true.
     */
    public void sendConnectResult(boolean isHasPermission, boolean isSelectNewDevice, Device.DeviceStatusResponse statusResponse) {
        if (dispatcher != null) {
            dispatcher.sendDeviceStatus(10, isHasPermission ? 14 : 0, isSelectNewDevice ? 16 : 0, statusResponse);
        }
    }

    public void sendDeviceResponse(Device.DeviceStatusResponse statusResponse) {
        if (dispatcher != null) {
            dispatcher.sendDeviceStatus(12, 0, 0, statusResponse);
        }
    }

    public void postStopCheck() {
        if (dispatcher != null) {
            dispatcher.sendEmptyDelayed(18, 3000L);
        }
    }

    /**
     * Code 20 only marks the retry as failed. Code 19 from postRefreshStatus may also restart
     * gRPC.
     */
    public void postReconnect() {
        if (dispatcher != null) {
            dispatcher.sendEmptyDelayed(20, 3000L);
        }
    }

    public void postRefreshStatus() {
        if (dispatcher != null) {
            dispatcher.sendEmptyDelayed(19, 3000L);
        }
    }
}
