/*
 * Last chain handler, which forwards an ordinary status update to the listener. It does so only
 * when the update names this client as the connecting app and the shared tracker does not block
 * it.
 */
package app.devicestatus;

import android.text.TextUtils;

import app.devicestatus2.DeviceStatusTracker;
import app.util.Logger;

import app.devicestatus.chain.StatusHandler;

import com.google.gson.Gson;
import com.velronex.grpc.status.server.Device;

/**
 * 最后一站：普通状态透传
 */
public class PassThroughHandler extends StatusHandler {

    public DeviceStatusTracker filter;

    public PassThroughHandler(DeviceStatusForwarder listener, DeviceStatusTracker filter) {
        super(listener);
        // Resets the shared tracker's timestamp when the handler is built.
        filter.resetTimeStamp();
        this.filter = filter;
    }

    @Override
    public void handle(String preClientId, String clientId, Device.DeviceStatusResponse value) {
        if (TextUtils.isEmpty(value.getAppConnectingId())) {
            Logger.log("GrpcClientStreamDataResponser invalid getAppConnectingId empty");
            return;
        }
        // A mismatched id ends the chain here, leaving only a log line.
        if (!value.getAppConnectingId().equals(clientId)) {
            Logger.log("GrpcClientStreamDataResponser companionId not match, no need pass down...");
            return;
        }

        // An update for which the tracker's isNewerStatus returns true is dropped without logging.
        boolean blocked = filter != null && filter.isNewerStatus(value);
        if (blocked) return;

        if (forwarder != null) {
            Logger.log("GrpcClientStreamDataResponser pass through only: value= " + new Gson().toJson(value));
            forwarder.forwardStatus(false, value);
        }
    }
}
