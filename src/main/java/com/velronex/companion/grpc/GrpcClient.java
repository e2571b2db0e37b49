/*
 * Process-wide singleton that drives the gRPC lifecycle from the app side. It binds GRPCService,
 * starts the stream with this device's ID and the user ID, tracks the connected device under a
 * type key, and shows connect and disconnect toasts. Starts in this class go through
 * scheduleStartGrpc, a 3-second timer that calls tryStartGrpc. When the service is not yet bound,
 * that pass only binds, and the binding callback schedules the pass that sends the request. Shared
 * state lives in public fields touched from service callbacks and the main thread. The inactivity
 * checker is started, reset or cancelled as device status and foreground state change.
 */
package com.velronex.companion.grpc;

import app.display.DisplayScaler;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.net.entity.RemoteDeviceStatusEntity;

import reactive.Emitter;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.callback.ApiCallbackWrapper;

import app.util.Logger;
import app.util.PreferenceUtils;
import app.util.SharedState;

import app.auth.TokenRefreshHelper;
import app.auth.UserSession;

import app.dialog2.DialogManager;

import app.recipe3.LiveDataCache;
import app.recipe3.MainHandler;

import app.util2.DeviceInfo;
import app.util2.RxViewUtils;

import app.recipe.LocalizedRecipeText;

import app.sync.PairedDeviceManager;

import floatview.FloatingViewManager;

import grpc.message.GrpcMessageHandler;
import grpc.message.GrpcMessageSender;
import grpc.message.MessageDispatcher;

import devicecheck.DeviceOnlineChecker;

import network.NetworkUtils;

public class GrpcClient {

    /**
     * The instance is created when InstanceHolder is first loaded, which happens on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static GrpcClient instance = new GrpcClient();
    }

    public static GrpcClient getInstance() {
        return GrpcClient.InstanceHolder.instance;
    }

    /**
     * The constructor runs initServices, so each instance gets its own dispatcher, sender and
     * checker.
     */
    public GrpcClient(){
        initServices();
    }

    public GrpcMessageSender asyncStub;
    public MessageDispatcher mainThreadExecutor;
    public DeviceOnlineChecker inactiveStatusTimer;
    public DialogManager notifier;
    public Context context;
    public String appConnectingId;
    public long userId;
    /**
     * Within this class, only reconnect increments it, and only onStartRetryFailed with an expired
     * session resets it to 0.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);

    public ServiceConnection serviceConnection;
    public GRPCService grpcService;
    /**
     * Maps a device-type key to the connected device ID, where an empty string means none; this
     * class only uses the "MC30" key.
     */
    public ConcurrentHashMap<String, String> connectedDevices = new ConcurrentHashMap<>();
    /**
     * This client's own view of the binding: set in onServiceConnected and cleared in
     * onServiceDisconnected and unbindIfBound.
     */
    public boolean bound;

    /**
     * Creates only the pieces that are missing, so it can run again after unbindServices nulls
     * them; the dispatcher comes first because the sender is built around it.
     */
    public final void initServices() {
        if (mainThreadExecutor == null) {
            mainThreadExecutor = new MessageDispatcher(new GrpcMessageHandler(Looper.getMainLooper()));
        }
        if (asyncStub == null) {
            asyncStub = new GrpcMessageSender(mainThreadExecutor);
        }
        if (inactiveStatusTimer == null) {
            inactiveStatusTimer = new DeviceOnlineChecker();
        }
    }

    public void startRefreshTimer() {
        if (inactiveStatusTimer != null) {
            inactiveStatusTimer.startCheckTimer();
        }
    }

    public void resetRefreshTimer() {
        if (inactiveStatusTimer != null) {
            inactiveStatusTimer.restartCheckTimer();
        }
    }

    public void cancelRefreshTimer() {
        if (inactiveStatusTimer != null) {
            inactiveStatusTimer.cancelCheckTimer();
        }
    }

    public void pauseRefreshTimer() {
        if (inactiveStatusTimer != null) {
            // Delegates to the checker's scheduleCheckAfterGrpcReady.
            inactiveStatusTimer.scheduleCheckAfterGrpcReady();
        }
    }

    public void clearConnectedDevices() {
        if (connectedDevices != null) {
            connectedDevices.clear();
        }
    }

    public void disconnectDevice() {
        // The timer is cancelled even when no device is stored, but the lookup and toast only
        // happen when one is.
        String deviceId = getConnectedDevice("MC30");
        Logger.log("GrpcClient invoke disconnectDevice method to refresh local connectDeviceId==" + deviceId);
        cancelRefreshTimer();
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // When the ID is found among paired devices, the disconnect toast uses the device's image
        // URL; if it is not found, nothing is shown.
        RxViewUtils.executeWithCallback(emitter -> lookupDevice(deviceId, emitter), new RxViewUtils.SimpleObserver<Pair<Boolean, LocalizedRecipeText>>() {
            @Override
            public void onResult(Pair<Boolean, LocalizedRecipeText> stringRecipePair) {
                if (stringRecipePair != null && stringRecipePair.first) {
                    showDisconnected(stringRecipePair.second == null ? deviceId : stringRecipePair.second.getImageUrl(), false, false);
                }
            }
        });
    }

    public String getConnectedDeviceId(String key) {
        return getConnectedDevice(key);
    }

    public String getConnectedDevice(String key) {
        if (connectedDevices == null) {
            connectedDevices = new ConcurrentHashMap<>();
        }
        // Missing and empty values both come back as "", never null, so callers test the result
        // with TextUtils.isEmpty.
        return TextUtils.isEmpty(connectedDevices.get(key))? "": connectedDevices.get(key);
    }

    public void incrementRetryCount() {
        retryCount.incrementAndGet();
        Logger.log("grpcClient increment retryCount: " + retryCount.get());
    }

    public int getRetryCount() {
        Logger.log("grpcClient current retryCount value= " + retryCount.get());
        return retryCount.get();
    }

    public void resetRetryCount() {
        Logger.log("grpcClient resetRetryCount 0");
        retryCount.set(0);
    }

    /**
     * The device is marked disconnected and the client stopped before any new start is queued.
     * Nothing is queued while offline or while a token refresh is running, and the retry counter
     * grows only when a start is queued.
     */
    public void reconnect() {
        Logger.log("grpcClient reconnection grpc by stop first...");
        disconnectDevice();
        stopGrpc();
        if (!NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
            Logger.log("grpcClient reconnection grpc - but network unavailable");
            return;
        }
        if (!TokenRefreshHelper.isRefreshing()) {
            Logger.log("grpcClient reconnection grpc by restart action - trigger start grpc");
            incrementRetryCount();
            scheduleStartGrpc();
        }
    }

    /**
     * The device is always marked disconnected, but the client is stopped and the counter reset
     * only when the session has expired.
     */
    public void onStartRetryFailed(boolean isSessionExpired) {
        Logger.log("grpcClient can not start grpc with retry action");
        disconnectDevice();
        if (isSessionExpired) {
            Logger.log("grpcClient disconnect device and stop grpc");
            stopGrpc();
            resetRetryCount();
        }
    }

    /**
     * With a service present, the async stub is always recycled; code 9 also tries releaseService,
     * which does nothing while the service is still bound.
     */
    public void recycleOnCode(int errorCode) {
        if (grpcService != null) {
            grpcService.recycleOnLogout();
            if (errorCode == 9) {
                releaseService();
            }
        }
    }

    /**
     * Code 8 goes to releaseService; any other code recycles the channel instead.
     */
    public void handleErrorCode(int code) {
        if (grpcService == null) {
            return;
        }
        if (code == 8) {
            releaseService();
        } else {
            grpcService.recycleOnError();
        }
    }

    public void onConnectSuccess() {
        Logger.log("GrpcClient deviceStatusResponse service successConnect");
        // Called from onServiceConnected, so a new binding queues the start that tryStartGrpc
        // skipped when it had to bind first.
        scheduleStartGrpc();
    }

    /**
     * Cancels only when a device is recorded under "MC30"; with none, the timer is left as it is.
     */
    public void cancelActiveRefreshTimer() {
        String connectedId = getConnectedDevice("MC30");
        Logger.log("GrpcClient cancelActiveRefreshTimer when back background, connectDeviceId= " + connectedId);
        if (!TextUtils.isEmpty(connectedId)) {
            cancelRefreshTimer();
        }
    }

    /**
     * Needs both a valid user and a recorded device before the countdown restarts.
     */
    public void restartInactiveTimerOnForeground() {
        // 切换前台时要开始倒计时
        if (UserSession.getInstance().hasValidUser()) {
            String connectedId = getConnectedDevice("MC30");
            Logger.log("GrpcClient restartInactiveStatusTimer when return foreground, connectDeviceId= " + connectedId);
            if (!TextUtils.isEmpty(connectedId)) {
                startRefreshTimer();
            }
        }
    }

    public void scheduleStartGrpc() {
        // Example: a call at time t runs tryStartGrpc about 3000 ms later; the timer value passed
        // to it is ignored.
        RxViewUtils.timerObservable(3000L, aLong -> tryStartGrpc(aLong));
    }

    /**
     * Makes sure restartIfForeground runs on the main looper, posting to it when called from
     * another thread.
     */
    public void runStartOnMainThread(){
        if (Looper.getMainLooper() != Looper.myLooper()) {
            MainHandler.getInstance().post(this::restartIfForeground);
        } else {
            restartIfForeground();
        }
    }

    public void stopChannel() {
        stopGrpc();
    }

    public void startChannel() {
        scheduleStartGrpc();
    }

    public void stopGrpc() {
        cancelRefreshTimer();
        Logger.log("GrpcClient  stopGrpc");
        if (grpcService != null) {
            grpcService.stopClient();
        }
    }

    /**
     * Teardown order is: timer cancelled, client stopped and service unbound, then the helpers
     * released and nulled. onServiceConnected calls initServices, which rebuilds them on the next
     * binding.
     */
    public void unbindServices() {
        Logger.log("GrpcClient  unBindService");
        cancelRefreshTimer();
        unbindIfBound();
        if (mainThreadExecutor != null) {
            mainThreadExecutor.release();
            mainThreadExecutor = null;
        }
        if (asyncStub != null) {
            asyncStub = null;
        }
        if (inactiveStatusTimer != null) {
            inactiveStatusTimer.cancelCheckTimer();
            inactiveStatusTimer = null;
        }
    }

    /**
     * Stops the client first, then unbinds only when this client's flag and the service's own flag
     * both say bound, clearing the flag before unbindService.
     */
    public final void unbindIfBound() {
        if (grpcService != null) {
            terminateGrpc();
            if (serviceConnection != null && bound && grpcService.isBound()) {
                bound = false;
                context.unbindService(serviceConnection);
            }
        }
    }

    /**
     * The ServiceConnection is created once and reused, so unbindService receives the same object
     * that was bound; BIND_AUTO_CREATE creates the service if it is not running.
     */
    public void bindGrpcService() {
        Logger.log("GrpcClient deviceStatusResponse  initService");
        Intent serviceIntent = new Intent(context, GRPCService.class);
        if (serviceConnection == null) {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    // The cast relies on GRPCService.onBind returning its in-process LocalBinder.
                    GRPCService.LocalBinder binder = (GRPCService.LocalBinder) iBinder;
                    // Rebuilds the sender if unbindServices cleared it, because initClient below
                    // is passed asyncStub.
                    initServices();
                    bound = true;
                    grpcService = binder.getService();
                    grpcService.initClient(asyncStub);
                    onConnectSuccess();
                    Logger.logObject("grpcService object onServiceConnected: ", grpcService);
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    Logger.logObject("grpcService object onServiceDisconnected: ", grpcService);
                    // On an unexpected loss of the service, state is cleared and a new start is
                    // queued, which rebinds through tryStartGrpc.
                    grpcService = null;
                    bound = false;
                    scheduleStartGrpc();
                }
            };
        }
        context.bindService(serviceIntent, serviceConnection,  Context.BIND_AUTO_CREATE);
    }

    public void terminateGrpc() {
        Logger.log("GrpcClient    terminateGrpc");
        FloatingViewManager.getInstance().removeFloatView();
        stopGrpc();
    }

    /**
     * Runs on every start attempt, so the current user and device ID are picked up; it also
     * replaces the DialogManager each time.
     */
    public void initContextAndUser() {
        context = CompanionApplication.getAppContext();
        appConnectingId = DeviceInfo.getDeviceId();
        userId = UserSession.getInstance().getUserId();
        notifier = new DialogManager(context);
    }

    /**
     * True when no service exists yet or its connection is absent or disconnected; false only for
     * a live connection.
     */
    public boolean isServiceReady() {
        if (grpcService == null || grpcService.isReadyToStart()) {
            return true;
        }
        return false;
    }

    /**
     * Releases only when the service reports it is not bound; while a binding is active, the call
     * does nothing.
     */
    public final void releaseService() {
        Logger.log("grpcClient unbind service by call releaseGRPCService");
        if (grpcService != null && !grpcService.isBound()) {
            grpcService.releaseClient();
            grpcService = null;
        }
    }

    /**
     * Emits (found, device), with found true exactly when the paired-device lookup returned
     * non-null.
     */
    public static void lookupDevice(String searchDeviceId, Emitter<Pair<Boolean, LocalizedRecipeText>> emitter) throws Throwable {
        LocalizedRecipeText recipe = PairedDeviceManager.findPairedDevice(searchDeviceId);
        emitter.emit(new Pair<>(recipe != null, recipe));
    }

    /**
     * Skips when the app is in the background or a live connection already exists.
     */
    public final void restartIfForeground(){
        if (DisplayScaler.isAppInBackground()) return;
        if (!isServiceReady()) return;
        scheduleStartGrpc();
    }

    /**
     * The gates run in this order: network, then a valid user whose isMcAccount() is false, then
     * the binding. When not bound, it binds and returns, and the bound callback queues the attempt
     * that sends the request.
     */
    private void tryStartGrpc(Object ignored) throws Throwable {
        initContextAndUser();
        if (!NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) return;
        if (!UserSession.getInstance().hasValidUser() || UserSession.getInstance().getSession().getUser().isMcAccount()) {
            Logger.log("grpcClient user is not login or not mc account");
            return;
        }

        if (grpcService == null || !grpcService.isBound()) {
            bindGrpcService();
            return;
        }

        Logger.log("GrpcClient   startGrpc==");
        grpcService.sendRequest(appConnectingId, userId);
    }

    /**
     * 1. Send request for restartGRPCWhenTokenError token
     * 2. Handle new token value
     */
    public void restartGrpcWhenTokenError() {
        if (!NetworkUtils.isNetworkConnected(CompanionApplication.getAppContext())) {
            Logger.log("grpc restartGRPCWhenTokenError network unavailable");
            return;
        }

        // The observer's onError is empty, so a failed token fetch ends without queuing a start.
        RxViewUtils.executeWithCallback(emitter -> fetchToken(emitter), new RxViewUtils.SimpleObserver<String>() {
            @Override
            public void onResult(String newToken) {
                onRefreshTokenSuccess(newToken);
            }

            @Override
            public void onError(Throwable e) { }
        });
    }

    /**
     * If a refresh is already running, the session's current token is read under the shared lock;
     * otherwise a new refresh is requested here.
     */
    private void fetchToken(Emitter<String> emitter) throws Throwable {
        if (TokenRefreshHelper.isRefreshing()) {
            fetchTokenSynchronized(emitter);
        } else {
            requestNewRefreshToken(emitter);
        }
    }

    public static void requestNewRefreshToken(Emitter<String> emitter) {
        Logger.log("grpc restartGRPCWhenTokenError, fetch new refresh token request...");
        // A null result becomes "", which onRefreshTokenSuccess treats as a failed refresh.
        String newTokenFromRestart = TokenRefreshHelper.syncRefreshTokenWithRetry(0);
        if (newTokenFromRestart == null) {
            newTokenFromRestart = "";
        }
        emitter.emit(newTokenFromRestart);
    }

    public final void fetchTokenSynchronized(Emitter<String> emitter) {
        Logger.log("grpc restartGRPCWhenTokenError, refresh token is loading...");
        // Reads the token while holding SharedState's lock; with no valid user, it emits an error,
        // which the observer ignores.
        synchronized (SharedState.getInstance().lock) {
            if (UserSession.getInstance().hasValidUser()) {
                String latestToken = UserSession.getInstance().getSession().getAccessToken();
                emitter.emit(latestToken == null ? "" : latestToken);
            } else {
                emitter.onError(new Throwable());
            }
        }
    }

    /**
     * Outcomes: offline or the literal text "null" returns quietly, a non-empty token queues a
     * start, and an empty token notifies tokenInvalidCallback if one is registered.
     */
    public final void onRefreshTokenSuccess(String newToken) {
        Logger.log("grpc restartGRPCWhenTokenError success");
        if (!NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
            return;
        }
        if ("null".equals(newToken)) {
            return;
        }
        if (!TextUtils.isEmpty(newToken)) {
            scheduleStartGrpc();
            return;
        }
        if (ApiCallbackWrapper.tokenInvalidCallback != null) {
            ApiCallbackWrapper.tokenInvalidCallback.onTokenRefreshFailed();
        }
    }

    public void showConnected(String devId, String imgUrl) {
        // Uses the image URL when present and falls back to the device ID as the value inserted
        // into the connected message.
        String connectDevice = TextUtils.isEmpty(imgUrl) ? devId:imgUrl;
        notifier.showSpannedToast(R.drawable.ic_picture_device_connected,
                Html.fromHtml(String.format(context.getString(R.string.connected), connectDevice), Html.FROM_HTML_MODE_LEGACY));
        // With isOnline true, this also persists the ID in preferences under "connect_device".
        saveConnectDevice("MC30", devId, true);
        LiveDataCache.getInstance().getOrCreate("floatingview_disconnect").setValue(false);
        LiveDataCache.getInstance().getOrCreate("device_connect").setValue(devId);
        Logger.log("GrpcClient send DEVICE_CONNECT livedata");
    }

    /**
     * The floating-view disconnect flag is published before the empty check, so it is set even
     * when no device was recorded; the toast, the map update and the device_disconnect event need
     * a device.
     */
    public void showDisconnected(String imgUrl, boolean fromH5, boolean isTimeOut) {
        String devId = getConnectedDevice("MC30");

        LiveDataCache.getInstance().getOrCreate("floatingview_disconnect").setValue(true);
        if (TextUtils.isEmpty(devId)) return;

        String connectDeviceId = TextUtils.isEmpty(imgUrl) ? devId: imgUrl;

        notifier.showSpannedToast(R.drawable.ic_picture_device,
                Html.fromHtml(String.format(context.getString(R.string.disconnected), connectDeviceId), Html.FROM_HTML_MODE_LEGACY));
        // Clears only the in-memory entry; the persisted ID is cleared only when isTimeOut is
        // true.
        saveConnectDevice("MC30", "", false);
        if (isTimeOut) {
            Logger.log("grpcClient clear local CONNECTED_DEVICE when receive disconnect grpc message");
            PreferenceUtils.put(CompanionApplication.getAppContext(), "connect_device", "");
        }
        LiveDataCache.getInstance().getOrCreate("device_disconnect").setValue(fromH5);
    }

    /**
     * Offline saves (isOnline false) update the map but leave the stored preference untouched.
     */
    public void saveConnectDevice(String deviceType, String connectDeviceId, boolean isOnline) {
        Logger.log("GrpcClient saveConnectDevice update connectDeviceId= " + connectDeviceId);
        if (connectedDevices == null) {
            connectedDevices = new ConcurrentHashMap<>();
        }
        if (isOnline) {
            PreferenceUtils.put(CompanionApplication.getAppContext(), "connect_device", connectDeviceId);
        }
        connectedDevices.put(deviceType, connectDeviceId);
    }

    /**
     * Falls back to the persisted ID when the map has none. Example: a CONNECT status for this
     * app's ID resets the timer for the same device and starts it for a different one, while
     * background or a non-matching status leaves the timer untouched.
     */
    public void updateRefreshStatusTimer(RemoteDeviceStatusEntity settingEntity) {
        String connectDeviceId = getConnectedDevice("MC30");
        if (TextUtils.isEmpty(connectDeviceId)) {
            connectDeviceId = (String) PreferenceUtils.get(CompanionApplication.getAppContext(),
                    "connect_device", "");
        }
        // Counts as connected only if the status names this app's connecting ID and reports
        // "CONNECT".
        boolean isConnected = TextUtils.equals(settingEntity.getAppConnectingId(), appConnectingId)
                && TextUtils.equals(settingEntity.getIotConnectionStatus(), "CONNECT");
        // updateRefreshStatusTimer settingEntity deviceId connectDeviceId 有可能是 null
        boolean isSameDevice = TextUtils.equals(connectDeviceId, settingEntity.getDeviceId());
        if (DisplayScaler.isAppInBackground()) {
            Logger.log("GrpcClient updateRefreshStatusTimer current app is on background, so return");
            return;
        }
        if (!isConnected) {
            Logger.log("GrpcClient updateRefreshStatusTimer current app id is not connected, so return");
            return;
        }

        if (isSameDevice) {
            resetRefreshTimer();
        } else {
            startRefreshTimer();
        }
    }
}
