/*
 * Turns coded messages queued on its Looper into gRPC client actions and remote device-status
 * events. The senders put a code in what, a DeviceStatusResponse or MixDeviceStatusEntity in obj,
 * and flags in arg1/arg2. This handler turns each flag back into a boolean by comparing it with
 * one fixed code. Then it calls the GrpcClient singleton or posts a DeviceStatusEvent marked
 * remote on the default EventBus. Codes 10, 12 and 13 always post that event. Code 11 posts it
 * only when the disconnected device is the one GrpcClient reports as connected. Codes 18 to 23
 * drive the reconnect, retry and error paths and post nothing.
 */
package grpc.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.grpc.GrpcClient;
import com.velronex.companion.net.entity.MixDeviceStatusEntity;
import com.velronex.companion.net.entity.RemoteDeviceStatusEntity;
import com.velronex.grpc.status.server.Device;

import java.nio.charset.StandardCharsets;

import app.auth.UserSession;
import app.remote.grpc.RemoteDeviceStatusMapper;
import app.util.Logger;
import org.greenrobot.eventbus.EventBus;
import event.DeviceStatusEvent;
import network.NetworkUtils;
import toast.ConnectToast;

public class GrpcMessageHandler extends Handler {
    /**
     * The Looper decides which thread runs handleMessage, so the GrpcClient calls and the toast
     * shown below run on that thread.
     */
    public GrpcMessageHandler(Looper looper) {
        super(looper);
    }

    /**
     * Always posts a remote event on EventBus. statusResponse must not be null, since its device
     * id is logged.
     */
    private void notifyRemoteDeviceChanged(boolean isChange, Device.DeviceStatusResponse statusResponse) {
        Logger.log("grpcClient notifyRemoteDeviceChanged isChangeDevice=" + isChange + "  ---------deviceId=" + statusResponse.getDeviceId());
        DeviceStatusEvent deviceStatusEvent = new DeviceStatusEvent();
        deviceStatusEvent.setChangeDevice(isChange);
        deviceStatusEvent.setRemote(true);
        deviceStatusEvent.setStatusResponse(statusResponse);
        EventBus.getDefault().post(deviceStatusEvent);
    }

    /**
     * Used only for code 21, after the retry count has been reset, so GrpcClient can restart its
     * status refresh timer from the newly mapped entity.
     */
    private void updateRefreshStatusTimer(RemoteDeviceStatusEntity entity) {
        Logger.log("grpcClient updateRefreshStatusTimer when receive device status message");
        GrpcClient.getInstance().updateRefreshStatusTimer(entity);

    }

    @Override
    public void handleMessage(Message msg) {
        // Handler's own handleMessage does nothing, so this call has no effect on the result.
        super.handleMessage(msg);
        switch (msg.what) {
            case 10: // connect result
                Logger.log("------------------------GrpcClient GRPCMessageHandler handle <<connect>> result -------------------------isMainThread: "+ (getLooper() == Looper.myLooper()));
                Device.DeviceStatusResponse statusResponse = (Device.DeviceStatusResponse) msg.obj;
                // arg1 is 14 only when sendConnectResult got isHasPermission true, and arg2 is 16
                // only when it got isSelectNewDevice true; otherwise each is 0. Example:
                // sendConnectResult(true, false, r) gives arg1 14 and arg2 0, so the connected
                // state is shown and the event is posted with changeDevice false.
                boolean isHasPermission = msg.arg1 == 14;
                boolean isChangeDevice = msg.arg2 == 16;
                if (isHasPermission) {
                    RemoteDeviceStatusEntity entity = RemoteDeviceStatusMapper.toEntity(statusResponse);
                    // The name is encoded as UTF-8 and decoded with the default charset, which is
                    // UTF-8 on Android, so the text passes through unchanged.
                    GrpcClient.getInstance().showConnected(entity.getDeviceId(), new String(entity.getDeviceCustomName().getBytes(StandardCharsets.UTF_8)));
                }
                // Posted even without permission, so subscribers always learn the result of a
                // connect.
                notifyRemoteDeviceChanged(isChangeDevice, statusResponse);
                break;
            case 11: // disconnect result
                Logger.log("------------------------GrpcClient GRPCMessageHandler handle <<disconnect>> result---------------------------");
                MixDeviceStatusEntity mixDeviceStatusEntity = (MixDeviceStatusEntity) msg.obj;
                boolean isDisconnectCurrentDevice = false;
                String connectedDevice = GrpcClient.getInstance().getConnectedDevice("MC30");
                // TextUtils.isEmpty covers null, so when no device is connected the disconnect is
                // ignored and nothing is shown or posted.
                if(!TextUtils.isEmpty(connectedDevice)&&connectedDevice.equals(mixDeviceStatusEntity.getDeviceStatusEntity().getDeviceId())){
                    isDisconnectCurrentDevice = true;
                }
                if (isDisconnectCurrentDevice) {
                    // arg1 is 15 only when sendDisconnectResult got isStopRemoteConnect true.
                    boolean isStopInstruction = msg.arg1 == 15;
                    GrpcClient.getInstance().showDisconnected(mixDeviceStatusEntity.getDisconnectDeviceName(), isStopInstruction, true);
                    // The refresh timer is cancelled before the event goes out, so a pending
                    // refresh cannot follow the disconnect.
                    GrpcClient.getInstance().cancelRefreshTimer();
                    notifyRemoteDeviceChanged(false, mixDeviceStatusEntity.getDeviceStatusEntity());
                }
                break;
            case 12: // device response
                Device.DeviceStatusResponse deviceStatusResponse = (Device.DeviceStatusResponse) msg.obj;
                notifyRemoteDeviceChanged(false, deviceStatusResponse);
                break;
            case 13: // device change result
                Device.DeviceStatusResponse deviceStatus = (Device.DeviceStatusResponse) msg.obj;
                // arg1 is 17 only when sendDeviceChangeResult got statusCode true; only then is a
                // short success toast shown, with an empty device name.
                boolean isSelectNewDevice = msg.arg1 == 17;
                if (isSelectNewDevice) {
                    ConnectToast connectToast = new ConnectToast(CompanionApplication
                            .getAppContext());
                    connectToast.setTitle(CompanionApplication.getAppContext().getString(R.string.open_recipe_confirm_device_success));
                    connectToast.setIcon(R.drawable.remote_button_btn_classic_done);
                    connectToast.setDeviceName("");
                    connectToast.setDuration(Toast.LENGTH_SHORT);
                    connectToast.show();
                }
                notifyRemoteDeviceChanged(false, deviceStatus);
                break;
            // Queued by postStopCheck with a 3000 ms delay.
            case 18:
                GrpcClient.getInstance().reconnect();
                break;
            case 19:
                // Queued by postRefreshStatus. Once the retry is marked failed, gRPC is restarted
                // only if a valid user is signed in and the network is connected.
                GrpcClient.getInstance().onStartRetryFailed(true);
                if (UserSession.getInstance().hasValidUser() && NetworkUtils.isConnected(CompanionApplication.getAppContext())) {
                    GrpcClient.getInstance().restartGrpcWhenTokenError();
                }
                break;
            case 20:
                // Queued by postReconnect; unlike code 19, it never restarts.
                GrpcClient.getInstance().onStartRetryFailed(true);
                break;
            case 21:
                // Queued by sendDeviceUpdate. A fresh status counts as proof the stream works, so
                // the retry count goes back to zero before the timer update.
                GrpcClient.getInstance().resetRetryCount();
                Device.DeviceStatusResponse statusResponse1 = (Device.DeviceStatusResponse) msg.obj;
                RemoteDeviceStatusEntity entity = RemoteDeviceStatusMapper.toEntity(statusResponse1);
                updateRefreshStatusTimer(entity);
                break;
            case 22:
                // Codes 22 and 23 carry their int in arg1, from sendStatusChange and
                // sendModeChange.
                int status = msg.arg1;
                GrpcClient.getInstance().handleErrorCode(status);
                break;
            case 23:
                int mode = msg.arg1;
                GrpcClient.getInstance().recycleOnCode(mode);
                break;
            default:
                break;
        }
    }

}
