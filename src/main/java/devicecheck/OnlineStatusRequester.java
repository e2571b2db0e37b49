/*
 * Decides, for a valid non-McAccount user, how to confirm that a device is still online. A missing
 * id runs the caller's disconnect action, no network does nothing, a ready gRPC service gets
 * scheduleStartGrpc, and otherwise an HTTP "ONLINE_CHECK" request is built. That request waits for
 * the paired device record from PairedDeviceManager, sends its summary along with the entity, and
 * stamps lastRequestTime on every reply so that repeats within minIntervalMillis are dropped.
 * Listed failure codes report a lost connection through OnlineCheckCallback, and pairing codes
 * also post a DeviceErrorEntity to LiveDataCache.
 */
package devicecheck;

import android.text.TextUtils;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.DeviceErrorEntity;
import com.velronex.companion.grpc.GrpcClient;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.entity.ConnectDeviceEntity;
import com.velronex.companion.net.model.ConnectDeviceModel;

import app.auth.TokenRefreshHelper;
import app.auth.UserSession;
import app.recipe.LocalizedRecipeText;
import app.recipe3.LiveDataCache;
import app.sync.PairedDeviceManager;
import app.util.Logger;
import app.util2.DeviceInfo;
import app.util2.RxViewUtils;

import app.background.BackgroundScheduler;
import api.ApiClient;
import app.callback.ApiCallbackWrapper;
import http.ResponseCallback;
import network.NetworkUtils;
import app.mainthread.MainScheduler;

/**
 * Sends HTTP requests to check device online status during an active session.
 */
public class OnlineStatusRequester {

    /**
     * Time of the last finished request in ms; 0 means none has completed yet, which turns the
     * throttle off.
     */
    public long lastRequestTime = 0;
    /**
     * Static, so every instance shares the same 5000 ms gap.
     */
    public static int minIntervalMillis = 5_000;
    public OnlineCheckCallback callback;

    public interface OnlineCheckCallback {
        void onConnectLost();
    }

    public OnlineStatusRequester(OnlineCheckCallback callback) {
        this.callback = callback;
    }

    public void checkDeviceOnline(String deviceId, Runnable disconnectAction) {
        // Skips the whole check, including the disconnect for an empty id, while a token refresh
        // is in progress.
        if (TokenRefreshHelper.isRefreshing()) {
            return;
        }
        if (UserSession.getInstance().hasValidUser() && !UserSession.getInstance().getSession().getUser().isMcAccount()) {
            if (TextUtils.isEmpty(deviceId)) {
                if (disconnectAction != null) {
                    disconnectAction.run();
                }
                return;
            }
            if (!NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
                return;
            }
            // When the gRPC service reports ready, no HTTP request is made on this call.
            if (GrpcClient.getInstance().isServiceReady()) {
                GrpcClient.getInstance().scheduleStartGrpc();
            } else {
                requestOnlineStatus(deviceId);
            }
        }
    }

    public void requestOnlineStatus(String deviceId) {
        if (android.text.TextUtils.isEmpty(deviceId)) {
            return;
        }
        // Example: with the last reply at 100000 and now at 103000, the gap is 3000 < 5000, so
        // nothing is sent; at 106000 the request goes out. Math.abs also blocks requests if the
        // clock moved back by less than 5000 ms. Because the stamp is set only on a reply, a
        // request still in flight does not block another.
        if (lastRequestTime != 0 && Math.abs(lastRequestTime - System.currentTimeMillis()) < minIntervalMillis) {
            return;
        }
        ConnectDeviceEntity entity = new ConnectDeviceEntity();
        entity.setCommand("ONLINE_CHECK");
        entity.setCompanionAppId(DeviceInfo.getDeviceId());
        entity.setCompanionAppName(DeviceInfo.getBluetoothName());
        entity.setDeviceId(deviceId);
        PairedDeviceManager.observePairedDevice(deviceId)
                .observeOn(MainScheduler.getInstance())
                .subscribeOn(BackgroundScheduler.getInstance())
                .subscribe(new RxViewUtils.SimpleObserver<LocalizedRecipeText>() {
                    @Override
                    public void onNext(LocalizedRecipeText localizedRecipeText) {
                        // A null record sends nothing and leaves lastRequestTime unchanged.
                        if (localizedRecipeText != null) {
                            sendOnlineCheckRequest(deviceId, entity, localizedRecipeText);
                        }
                    }
                });
    }

    public final void sendOnlineCheckRequest(String deviceId, ConnectDeviceEntity entity,
                                             LocalizedRecipeText localizedRecipeText) {
        ApiClient.getInstance().create(CompanionAppUserApiService.class)
                .checkDeviceOnlineStatus(localizedRecipeText.getSummary(), new ConnectDeviceModel.Request(entity))
                .enqueue(new ApiCallbackWrapper<>(new ResponseCallback<String>() {
                    @Override
                    public void onResponse(String tag, String response) {
                        lastRequestTime = System.currentTimeMillis();
                        Logger.log("GrpcClient sendDeviceStatusCommand successfully, Response:  " + response);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        lastRequestTime = System.currentTimeMillis();
                        Logger.log("GrpcClient sendDeviceStatusCommand errorCode==" + code + "   error==" + message);
                        // 80012 and 80013 count as pairing errors: they call onConnectLost (as do
                        // 80014 and -1) and publish the device id and code under
                        // "device_pair_error". Any other code is only logged.
                        boolean isPairingError = code == 80012 || code == 80013;
                        if (callback != null && (isPairingError
                                || code == 80014
                                || code == -1)) {
                            callback.onConnectLost();
                        }
                        if (isPairingError) {
                            DeviceErrorEntity errorEntity = new DeviceErrorEntity(deviceId, code);
                            LiveDataCache.getInstance()
                                    .getOrCreate("device_pair_error").setValue(errorEntity);
                        }
                    }
                }));
    }
}
