/*
 * Second chain handler, which turns an update into a mixed status event in three cases. The first
 * is when the previous device reports CONNECT with no app attached, the second is when it reports
 * CONNECT while another app holds it, and the third is when this client's connection reports
 * DISCONNECT. Names come from the paired device record or the device's custom name, with
 * preClientId as a fallback. Anything else moves on to the next handler.
 */
package app.devicestatus;

import android.text.TextUtils;

import app.devicestatus.chain.StatusHandler;
import app.recipe.LocalizedRecipeText;
import app.remote.grpc.RemoteDeviceStatusMapper;
import app.sync.PairedDeviceManager;

import com.google.gson.Gson;
import com.velronex.companion.net.entity.MixDeviceStatusEntity;
import com.velronex.companion.net.entity.RemoteDeviceStatusEntity;
import com.velronex.grpc.status.server.Device;

import java.nio.charset.StandardCharsets;

import app.util.Logger;

/**
 * 第二站：断开/未连接/被他人锁定
 */
public class DisconnectHandler extends StatusHandler {

    public DisconnectHandler(DeviceStatusForwarder listener) {
        super(listener);
    }

    @Override
    public void handle(String preClientId, String clientId, Device.DeviceStatusResponse value) {
        // Checked before the empty-app-id branch, because an unassigned device also has an empty
        // app id and would otherwise be passed on.
        if (isUnassigned(preClientId, value)) {
            Logger.log("GrpcClient current device is not connected with companion app==" + new Gson().toJson(value));
            LocalizedRecipeText device = PairedDeviceManager.findPairedDevice(preClientId);
            // An unpaired previous device is named by preClientId itself.
            String name = device != null ? device.getImageUrl() : preClientId;
            notifyMixStatus(false, new MixDeviceStatusEntity(value, name));
        } else if (TextUtils.isEmpty(value.getAppConnectingId())) {
            passThrough(preClientId, clientId, value);
        } else if (isLockedByOther(preClientId, clientId, value)) {
            Logger.log("GrpcClient current device locked by other app value==" + new Gson().toJson(value));
            // 由其他手机进行连接
            RemoteDeviceStatusEntity device = RemoteDeviceStatusMapper.toEntity(value);
            // Encodes the custom name as UTF-8, then decodes it with the platform default charset.
            String name = new String(device.getDeviceCustomName().getBytes(StandardCharsets.UTF_8));
            notifyMixStatus(false, new MixDeviceStatusEntity(value, name));
        } else if (isDisconnected(preClientId, clientId, value)) {
            Logger.log("GrpcClient current device disconnected value==" + new Gson().toJson(value));
            // 当前设备断开连接
            LocalizedRecipeText device = PairedDeviceManager.findPairedDevice(preClientId);
            String name = device != null ? device.getImageUrl() : preClientId;
            notifyMixStatus(true, new MixDeviceStatusEntity(value, name));
        } else {
            passThrough(preClientId, clientId, value);
        }
    }

    /**
     * The boolean named clientId reaches the listener as its connectSwitch flag, and it is true
     * only on the DISCONNECT branch.
     */
    public final void notifyMixStatus(boolean clientId, MixDeviceStatusEntity data) {
        if (forwarder != null) {
            forwarder.forwardMixStatus(clientId, false, data);
        }
    }

    public final boolean isUnassigned(String preClientId, Device.DeviceStatusResponse data) {

        return TextUtils.isEmpty(data.getAppConnectingId())
                && TextUtils.equals(data.getDeviceId(), preClientId)
                && data.getIotConnectionStatus().equals("CONNECT");
    }

    public final boolean isDisconnected(String preClientId, String clientId, Device.DeviceStatusResponse data) {
        return TextUtils.equals(data.getAppConnectingId(), clientId) && data.getIotConnectionStatus().equals("DISCONNECT");
    }

    public final boolean isLockedByOther(String preClientId, String clientId, Device.DeviceStatusResponse data) {
        return !TextUtils.equals(data.getAppConnectingId(), clientId)
                && TextUtils.equals(data.getDeviceId(), preClientId)
                && data.getIotConnectionStatus().equals("CONNECT");
    }

    public final void passThrough(String preClientId, String clientId, Device.DeviceStatusResponse value) {
        if (next != null) {
            next.handle(preClientId, clientId, value);
        }
    }
}
