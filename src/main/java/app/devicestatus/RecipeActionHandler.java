/*
 * Third chain handler, which forwards an update as a recipe action under two conditions. The
 * connecting app id must equal this device's id, and the extra info must parse to command 2 with
 * permission granted. Other updates go to the next handler.
 */
package app.devicestatus;

import android.text.TextUtils;

import app.remote.grpc.RemoteDeviceStatusMapper;
import app.util2.DeviceInfo;
import app.util.Logger;

import app.devicestatus.chain.StatusHandler;

import com.google.gson.Gson;
import com.velronex.companion.entity.ExtraInfoEntity;
import com.velronex.companion.net.entity.RemoteDeviceStatusEntity;
import com.velronex.grpc.status.server.Device;

/**
 * Recipe 操作反馈
 */
public class RecipeActionHandler extends StatusHandler {


    public RecipeActionHandler(DeviceStatusForwarder listener) {
        super(listener);
    }

    @Override
    public void handle(String preClientId, String clientId, Device.DeviceStatusResponse value) {
        if (TextUtils.isEmpty(value.getAppConnectingId())) {
            passThrough(preClientId, clientId, value);
            return;
        }
        // The mapped entity supplies both the app id and the extra info string that the check
        // reads.
        RemoteDeviceStatusEntity entity = RemoteDeviceStatusMapper.toEntity(value);

        if (isRecipeAction(entity)) {
            if (forwarder != null) {
                Logger.log("GrpcClient open recipe action" + new Gson().toJson(value));
                // The recipe flag reaches the listener as true on every forward.
                forwarder.forwardRecipe(true, value);
            }
        } else {
            passThrough(preClientId, clientId, value);
        }
    }

    // 本机发起且附加信息为 command == 2 并被允许
    public final boolean isRecipeAction(RemoteDeviceStatusEntity data) {

        // Compares against the device id from DeviceInfo, not the clientId passed to handle.
        boolean result = TextUtils.equals(data.getAppConnectingId(), DeviceInfo.getDeviceId())
                && !TextUtils.isEmpty(data.getExtraInfo());
        if (result) {
            try {
                ExtraInfoEntity extra = new Gson().fromJson(data.getExtraInfo(), ExtraInfoEntity.class);
                result = extra != null && extra.getCommand() == 2 && extra.isAllowed();
            } catch (Exception e) {
                // Malformed extra info JSON counts as not a recipe action, so the update is passed
                // on instead of breaking the chain.
                result = false;
            }
        }
        return result;
    }

    public final void passThrough(String preClientId, String clientId, Device.DeviceStatusResponse value) {
        if (next != null) {
            next.handle(preClientId, clientId, value);
        }
    }
}
