/*
 * Runs a periodic online check for the connected device. A Timer fires every 30 seconds, and its
 * task moves onto MainHandler, resolves the device id from GrpcClient or the saved
 * "connect_device" preference, and passes it to checkOnline. checkOnline reuses one lazily created
 * OnlineStatusRequester, handing it clearLocalDeviceAndDisconnect for a lost connection and
 * disconnectGrpc for a missing id. The start, restart and cancel methods share checkTimer and
 * checkTask, so a cancelled timer is set to null and rebuilt rather than reused.
 */
package devicecheck;

import android.text.TextUtils;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.grpc.GrpcClient;

import java.util.Timer;
import java.util.TimerTask;

import app.auth.UserSession;
import app.recipe3.MainHandler;
import app.util.Logger;
import app.util.PreferenceUtils;
import app.util2.RxViewUtils;

/**
 * Manages device online status checking via timer and gRPC connection lifecycle.
 */
public class DeviceOnlineChecker {

    public Timer checkTimer = new Timer();
    public TimerTask checkTask;
    public OnlineStatusRequester requester;

    public void scheduleCheckAfterGrpcReady() {
        // The 5_000 argument and the callback are handed to RxViewUtils.timerObservable.
        RxViewUtils.timerObservable(5_000, tick -> checkOnlineOnGrpcReady(tick));
    }

    /**
     * The live gRPC device id is used first and the stored "connect_device" value is the fallback.
     * An empty result means neither source has a device, and for an eligible user that empty id
     * still reaches checkOnline, where the requester disconnects.
     */
    private void checkOnlineOnGrpcReady(Object tick) throws Throwable {
        String deviceId = GrpcClient.getInstance().getConnectedDevice("MC30");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = (String) PreferenceUtils.get(
                    CompanionApplication.getAppContext(),
                    "connect_device", "");
        }
        if (UserSession.getInstance().hasValidUser() && !UserSession.getInstance().getSession().getUser().isMcAccount()) {
            Logger.log("GrpcClient trigger check device online action after grpc available..."
                    + (TextUtils.isEmpty(deviceId) ? "No Connect Device Id" : "connectDeviceId= " + deviceId));
            checkOnline(deviceId);
        }
    }

    public void checkOnline(String deviceId) {
        // Created once and kept, so the requester's lastRequestTime throttle carries over between
        // timer ticks.
        if (requester == null) {
            requester = new OnlineStatusRequester(DeviceOnlineChecker::clearLocalDeviceAndDisconnect);
        }
        requester.checkDeviceOnline(deviceId, DeviceOnlineChecker::disconnectGrpc);
    }

    public void cancelCheckTimer() {
        if (checkTimer != null) {
            Logger.log("grpc remove check device online timer task...");
            // A cancelled java.util.Timer cannot take new tasks, so the field is set to null and
            // restartCheckTimer then falls back to startCheckTimer to build a fresh one.
            checkTimer.cancel();
            checkTimer = null;
        }
    }

    public void createCheckTask() {
        checkTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's own thread; posting moves the device
                // lookup and checkOnline onto MainHandler.
                MainHandler.getInstance().post(this::runCheckOnline);
            }

            private void runCheckOnline() {
                String deviceId = GrpcClient.getInstance().getConnectedDevice("MC30");
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = (String) PreferenceUtils.get(
                            CompanionApplication.getAppContext(),
                            "connect_device", "");
                }
                Logger.log("grpcClient invoke scheduled check_online timer task... connectDeviceId= " + deviceId);
                checkOnline(deviceId);
            }
        };
    }

    public void stopChecking() {
        cancelCheckTimer();
    }

    public void restartCheckTimer() {
        if (checkTask != null) {
            // A cancelled TimerTask cannot be scheduled again, so createCheckTask makes a new one
            // before scheduling. The first run comes after 30000 ms, then every 30000 ms.
            checkTask.cancel();
        }
        if (checkTimer != null) {
            createCheckTask();
            checkTimer.schedule(checkTask, 30000L, 30000L);
        } else {
            startCheckTimer();
        }
    }

    public void startCheckTimer() {
        Logger.log("create check device online timer task...");
        checkTimer = new Timer();
        createCheckTask();
        checkTimer.schedule(checkTask, 30000L, 30000L);
    }

    public static void clearLocalDeviceAndDisconnect() {
        Logger.log("grpcClient clear local CONNECTED_DEVICE when receive sendDeviceStatusCommand error code...");
        // Clearing the stored id means the next tick's fallback yields "", so unless GrpcClient
        // reports a device, the requester runs disconnectGrpc instead of sending a request.
        PreferenceUtils.put(CompanionApplication.getAppContext(), "connect_device", "");
        GrpcClient.getInstance().disconnectDevice();
    }

    public static void disconnectGrpc() {
        GrpcClient.getInstance().disconnectDevice();
    }
}
