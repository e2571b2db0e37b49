/*
 * First handler of the device status chain, which reports connection events. It reports a first
 * connection when there was no previous client id, or a switch to a device that differs from the
 * previous one. A report saves the device as the connected one and forwards a connection result;
 * any other update goes to the next handler.
 */
package app.devicestatus;

import android.text.TextUtils;

import app.devicestatus.chain.StatusHandler;
import app.recipe.LocalizedRecipeText;
import app.sync.PairedDeviceManager;

import com.google.gson.Gson;
import com.velronex.companion.grpc.GrpcClient;
import com.velronex.grpc.status.server.Device;

import app.util.Logger;

/**
 * 第一站：连接相关事件（首次连接 / 切换连接）
 */
public class ConnectionStatusHandler extends StatusHandler {

    public ConnectionStatusHandler(DeviceStatusForwarder listener) {
        super(listener);
    }

    /**
     * All three must hold: the update names this client as the connecting app, the IoT status is
     * exactly CONNECT, and the device id is found among the paired devices.
     */
    public static boolean isConnected(String clientId, Device.DeviceStatusResponse value) {
        LocalizedRecipeText device = PairedDeviceManager.findPairedDevice(value.getDeviceId());
        boolean match = TextUtils.equals(value.getAppConnectingId(), clientId);
        boolean status = TextUtils.equals(value.getIotConnectionStatus(), "CONNECT");

        return match && status && device != null;
    }

    @Override
    public void handle(String preClientId, String clientId, Device.DeviceStatusResponse value) {
        // An update with no connecting app id carries no connection for this client, so later
        // handlers decide what to do with it.
        if (TextUtils.isEmpty(value.getAppConnectingId())) {
            passThrough(preClientId, clientId, value);
            return;
        }
        // With an empty preClientId but an unpaired device, this branch fails and the switch check
        // runs next; an empty preClientId differs from any non-empty device id, so that check can
        // still report a switch.
        if (TextUtils.isEmpty(preClientId) && isConnected(clientId, value)) {
            notifyConnected(false, value);
            Logger.log("GrpcClient handle device connect value==" + new Gson().toJson(value));
        } else if (isConnectSwitch(preClientId, clientId, value)) {
            notifyConnected(true, value);
            Logger.log("GrpcClient handle device connect switch value==" + new Gson().toJson(value));
        } else {
            passThrough(preClientId, clientId, value);
        }
    }


    /**
     * 通知连接成功事件，保存当前激活设备，并把响应转发给监听者
     *
     * @param isSwitch 是否是切换设备操作；true 表示是设备切换，false 表示首次连接成功
     * @param value    设备状态响应
     */
    public final void notifyConnected(boolean isSwitch, Device.DeviceStatusResponse value) {
        if (forwarder != null) {
            // 保存当前正在连接的设备
            GrpcClient.getInstance().saveConnectDevice("MC30", value.getDeviceId(), true);
            // The listener receives true first and isSwitch second, following the parameter order
            // of forwardConnection.
            forwarder.forwardConnection(true, isSwitch, value);
        }

    }

    public final boolean isConnectSwitch(String preClientId, String clientId, Device.DeviceStatusResponse data) {
        boolean match = TextUtils.equals(data.getAppConnectingId(), clientId);
        // Here preClientId is compared with the device id, while clientId is compared with the
        // connecting app id.
        boolean notPreClientId = !TextUtils.equals(preClientId, data.getDeviceId());
        boolean status = TextUtils.equals(data.getIotConnectionStatus(), "CONNECT");
        return match && notPreClientId && status;
    }

    public final void passThrough(String preClientId, String clientId, Device.DeviceStatusResponse value) {
        if (next != null) {
            next.handle(preClientId, clientId, value);
        }
    }
}
