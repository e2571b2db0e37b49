/*
 * Keeps one app-wide gRPC link to a bound GrpcService and turns its device and pairing callbacks
 * into toasts, a stored "connect_device" preference, EventBus events and LiveDataBus posts. init()
 * binds the service, and onServiceConnected stores it and calls successConnect(), which builds the
 * Handler and the reconnect task and starts gRPC with this object as the IGrpcService callback.
 * Status replies are queued to the Handler and handled in setConnectStatus(), while errors
 * schedule a reconnect that refreshes the token and binds again. After a connect, a refresh task
 * acts as a watchdog that drops the device when no status arrives in time. stopGrpc() tears the
 * chain down, and the nulled Handler and reconnect task make later callbacks return early.
 */
package com.velronex.companion.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.db.manager.DeviceEntityCommand;
import com.velronex.companion.db.table.DeviceEntity;
import com.velronex.companion.entity.ExtraInfoEntity;
import com.velronex.companion.event.GrpcDeviceStatusEvent;
import com.velronex.companion.event.GrpcPairingStatusEvent;
import com.velronex.companion.presenter.base.GeneralDialogPresenter;
import com.velronex.companion.singleton.LiveDataBus;
import com.velronex.companion.utils.AppExecutors;
import com.velronex.companion.utils.DeviceUtils;
import com.velronex.grpc.status.server.Device;
import com.dalrodor.library.net.request.NetUser;
import com.dalrodor.library.net.utils.UserManager;
import com.dalrodor.library.util.LogUtils;
import com.dalrodor.library.util.SharedPreferencesUtils;
import com.dalrodor.library.util.receiver.wifi.WifiUtils;

import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;

public class GrpcUtil implements IGrpcService {

    private Context context;

    /**
     * Set from the binder in onServiceConnected and nulled on service disconnect, on stop, or
     * before a reconnect; init() only binds while it is null.
     */
    public GrpcService mService;

    /**
     * Current binding, kept so the reconnect task and stopGrpc() can unbind it.
     */
    private ServiceConnection conn;

    /**
     * Created in successConnect(); reconnects, watchdog steps and status delivery all go through
     * it, and a null value makes the callbacks ignore the service.
     */
    private Handler mHandler;

    /**
     * Reconnect task run on the disk IO executor; the error callbacks do nothing while it is null.
     */
    private Runnable initRunnable;

    /**
     * Watchdog task, built lazily by initRefreshRunnable() and discarded by
     * clearRefreshRunnable().
     */
    private Runnable refreshRunnable;

    /**
     * This app's device id, compared with getAppConnectingId() to tell whether a status change
     * came from this phone.
     */
    private String companionId;

    private long userId;

    private static final int RECONNECT_CODE = 1;

    private static final int REFRESH_CODE = 2;

    private String newToken;

    private GeneralDialogPresenter generalDialogPresenter;

    /**
     * Cached copy of the "connect_device" preference; it is re-read at most entry points because
     * showConnect() and showDisConnect() change the stored value.
     */
    private String connectDeviceId = "";

    /**
     * Message code whose msg.obj carries a DeviceStatusResponse.
     */
    private static final int CONNECTED_SUCCESS = 6;

    /**
     * Watchdog flag: true means a status arrived, or the watchdog was reset, since the last check,
     * so the next check waits again instead of disconnecting.
     */
    private boolean isRefresh = true;

    /**
     * Holder idiom: the instance is created when GrpcUtilHolder is first loaded, which the JVM
     * does once and thread-safely on the first getInstance() call.
     */
    public static class GrpcUtilHolder {
        public static GrpcUtil mInstance = new GrpcUtil();
    }

    public static GrpcUtil getInstance() {
        return GrpcUtilHolder.mInstance;
    }


    /**
     * Runs from onServiceConnected on the main thread, so the Handler built here uses the main
     * looper. The Handler and reconnect task must exist before startGrpc(), because the callbacks
     * it triggers post to them and return early while they are null.
     */
    @Override
    public void successConnect() {
        LogUtils.Jack("deviceStatusResponse  successConnect");
        initHandler();
        initRunnable();
        if (mService != null) {
            mService.startGrpc(companionId, userId, this);
            mService.getState();
        }
    }

    /**
     * Dispatches the three message codes, so reconnects, watchdog expiry and status processing all
     * run on the thread whose looper the Handler was created on.
     */
    public void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Reconnect: report the current device as disconnected with the reconnect flag
                    // set, then run the rebind task on the disk IO executor.
                    case RECONNECT_CODE:
                        disconnectDevice(true);
                        if (initRunnable != null) {
                            AppExecutors.getInstance().getDiskIO().execute(initRunnable);
                        }
                        break;

                    // Watchdog expired: drop the device without the reconnect flag and discard the
                    // watchdog so a later connect builds a fresh one.
                    case REFRESH_CODE:
                        disconnectDevice(false);
                        clearRefreshRunnable();
                        break;

                    // Status replies arrive here from connectStatus().
                    case CONNECTED_SUCCESS:
                        Device.DeviceStatusResponse deviceStatusResponse =
                                (Device.DeviceStatusResponse) msg.obj;
                        setConnectStatus(deviceStatusResponse);
                        break;
                }
            }
        };
    }

    /**
     * @param isReconnect 是否是重连断开
     */
    private void disconnectDevice(boolean isReconnect) {
        // Does nothing when no device is stored. Otherwise the toast shows the database name,
        // falling back to the raw id when the device is not in the database, and the flag tells
        // DeviceDisconnect observers whether a reconnect follows.
        if (!TextUtils.isEmpty(connectDeviceId)) {
            DeviceEntity deviceEntity = DeviceEntityCommand.queryDeviceByDeviceId(connectDeviceId);
            showDisConnect(deviceEntity == null ? connectDeviceId : deviceEntity.getDeviceName());
            SharedPreferencesUtils.put(context, "connect_device", "");
            LiveDataBus.getInstance().with("DeviceDisconnect")
                    .postValue(isReconnect);
        }
    }

    /**
     * Builds the task RECONNECT_CODE runs; it rebinds only when the network is really up and a
     * fresh token is obtained, otherwise the attempt ends with nothing scheduled, and any
     * exception also ends it silently.
     */
    public void initRunnable() {
        initRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if (WifiUtils.isRealConnected(context)) {
                        // The previous binding is released before init() adds a new one.
                        if (conn != null) {
                            context.unbindService(conn);
                            conn = null;
                        }
                        // Clearing mService is what lets init() pass its mService == null check
                        // and bind again.
                        mService = null;
                        // The token refresh is tried at most twice; init() runs only when an
                        // attempt returned a non-empty token.
                        newToken = NetUser.refreshTokenAsync();
                        if (TextUtils.isEmpty(newToken)) {
                            newToken = NetUser.refreshTokenAsync();
                        }
                        if (!TextUtils.isEmpty(newToken)) {
                            init();
                        }
                    }
                } catch (Exception e) {

                }

            }
        };
    }

    /**
     * Starts or restarts the watchdog. Trace: the first run at 500 ms finds isRefresh true,
     * reposts itself for 30 s and clears the flag; if no status sets the flag again by then, the
     * second run sends REFRESH_CODE 2 s later and the device is dropped about 32.5 s after the
     * start. A status in between sets isRefresh back to true, so the check repeats for another 30
     * s.
     */
    public void initRefreshRunnable() {
        if (refreshRunnable == null) {
            refreshRunnable = new Runnable() {
                @Override
                public void run() {
                    // Re-read on every run so the watchdog stops by itself once the stored device
                    // has been cleared elsewhere.
                    connectDeviceId = (String) SharedPreferencesUtils.get(context,
                            "connect_device", "");
                    if (!TextUtils.isEmpty(connectDeviceId)) {
                        LogUtils.Jack("initRefreshRunnable  isRefresh==" + isRefresh);
                        if (mHandler != null) {
                            if (isRefresh) {
                                mHandler.postDelayed(this, 30 * 1000);
                                isRefresh = false;
                            } else {
                                mHandler.sendEmptyMessageDelayed(REFRESH_CODE, 2 * 1000);
                            }
                        } else {
                            return;
                        }
                    } else {
                        clearRefreshRunnable();
                    }

                }
            };
        }

        // Removing first keeps a single pending run when this is called again for a newly
        // connected device.
        if (mHandler != null) {
            mHandler.removeCallbacks(refreshRunnable);
            mHandler.postDelayed(refreshRunnable, 500);
        }

    }

    /**
     * Forwards every pairing status unchanged as a successful pairing event.
     */
    @Override
    public void pairingStatus(Device.PairingStatusResponse pairingStatusResponse) {
        GrpcPairingStatusEvent grpcPairingStatusEvent =
                new GrpcPairingStatusEvent(true, pairingStatusResponse);
        EventBus.getDefault().post(grpcPairingStatusEvent);
    }

    /**
     * Pairing failures are reported only while the link is running; before successConnect() or
     * after stopGrpc() they are dropped.
     */
    @Override
    public void pairingError() {
        if ((mHandler == null) || (initRunnable == null)) {
            return;
        }
        GrpcPairingStatusEvent grpcPairingStatusEvent = new GrpcPairingStatusEvent(false);
        EventBus.getDefault().post(grpcPairingStatusEvent);
    }

    @Override
    public void connectStatus(Device.DeviceStatusResponse deviceStatusResponse) {
        // Hands the reply to the Handler instead of processing it on the calling thread. The field
        // is read once into a local, so a stopGrpc() that nulls it between the check and
        // sendMessage cannot cause a null dereference.
        Handler handler = mHandler;
        if (handler == null) {
            return;
        }
        Message message = handler.obtainMessage();
        message.what = CONNECTED_SUCCESS;
        message.obj = deviceStatusResponse;
        handler.sendMessage(message);
    }

    @Override
    public void connectError() {
        // Refreshed before the guard so the reconnect's disconnectDevice() sees the latest stored
        // device.
        connectDeviceId = (String) SharedPreferencesUtils.get(context,
                "connect_device", "");

        if ((mHandler == null) || (initRunnable == null)) {
            return;
        }
        LogUtils.Jack("NetUser    initRunnable  connectError==  ");
        GrpcDeviceStatusEvent grpcDeviceStatusEvent = new GrpcDeviceStatusEvent(false);
        EventBus.getDefault().post(grpcDeviceStatusEvent);
        // Reports the link as down, then after 2 s RECONNECT_CODE shows the disconnect toast and
        // rebinds.
        mHandler.sendEmptyMessageDelayed(RECONNECT_CODE, 2 * 1000);

    }


    /**
     * Handled the same way as connectError(): a failed-status event and a reconnect 2 s later.
     */
    @Override
    public void connectionState(boolean connectionState) {
        connectDeviceId = (String) SharedPreferencesUtils.get(context,
                "connect_device", "");
        if ((mHandler == null) || (initRunnable == null)) {
            return;
        }

        GrpcDeviceStatusEvent grpcDeviceStatusEvent = new GrpcDeviceStatusEvent(false);
        EventBus.getDefault().post(grpcDeviceStatusEvent);
        mHandler.sendEmptyMessageDelayed(RECONNECT_CODE, 2 * 1000);
    }


    /**
     * Entry point of the link. The fields are always refreshed, but binding happens only when the
     * user is logged in, no service is held and the network is really connected; the reconnect
     * task relies on this by clearing mService first.
     */
    public void init() {
        context = CompanionApplication.getGlobalContext();
        companionId = DeviceUtils.getDeviceId();
        userId = UserManager.getInstance().getUserId();
        generalDialogPresenter = new GeneralDialogPresenter(context);
        connectDeviceId = (String) SharedPreferencesUtils.get(context,
                "connect_device", "");
        if (UserManager.getInstance().isLogin() && mService == null
                && WifiUtils.isRealConnected(context)) {
            LogUtils.Jack("GrpcClient deviceStatusResponse  initGrpc==");
            initGrpc();
        }
    }


    /**
     * BIND_AUTO_CREATE creates GrpcService if it is not running; the connection is kept in conn
     * for later unbinding.
     */
    protected void initGrpc() {
        Intent intent = new Intent(context, GrpcService.class);
        conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                GrpcService.MyBinder myBinder = (GrpcService.MyBinder) service;
                // The binder is cast to GrpcService.MyBinder, which only works when the service
                // runs in this process.
                mService = myBinder.getService();
                successConnect();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the reference is dropped here; nothing schedules a reconnect from this
                // path.
                mService = null;
            }
        };
        context.bindService(intent, conn, Context.BIND_AUTO_CREATE);

    }


    /**
     * Nulling mHandler and initRunnable makes the error callbacks and connectStatus() ignore
     * whatever the service still reports; the service is then stopped, destroyed and unbound.
     */
    public void stopGrpc() {

        LogUtils.Jack("GrpcClient deviceStatusResponse   stopGrpc");
        if (mHandler != null && initRunnable != null) {
            mHandler.removeCallbacks(initRunnable);
            mHandler = null;
            initRunnable = null;
        }

        if (mHandler != null) {
            mHandler = null;
        }

        if (initRunnable != null) {
            initRunnable = null;
        }

        // Unbinding happens only while a service is held, so conn is expected to be set whenever
        // mService is.
        if (mService != null) {
            mService.stopGrpc();
            mService.onDestroy();
            context.unbindService(conn);
            mService = null;
        }

    }

    /**
     * Resetting isRefresh gives the next watchdog a full 30 s wait. The task is nulled even when
     * no Handler exists, so initRefreshRunnable() always builds a new one afterwards.
     */
    public void clearRefreshRunnable() {
        isRefresh = true;
        if (mHandler != null && refreshRunnable != null) {
            mHandler.removeCallbacks(refreshRunnable);
            refreshRunnable = null;
        }
        if (refreshRunnable != null) {
            refreshRunnable = null;
        }
    }


    /**
     * Processes one status reply on the Handler thread. isRefresh is reset before the null check,
     * so even an empty reply keeps the watchdog from firing.
     */
    public void setConnectStatus(Device.DeviceStatusResponse deviceStatusResponse) {
        LogUtils.Jack("deviceStatusResponse  connectDeviceId==" + connectDeviceId);
        isRefresh = true;
        connectDeviceId = (String) SharedPreferencesUtils.get(context,
                "connect_device", "");
        if (deviceStatusResponse == null) {
            return;
        }
        GrpcDeviceStatusEvent grpcDeviceStatusEvent = new GrpcDeviceStatusEvent();
        setExecute(deviceStatusResponse);
        // The custom name is saved for every reply, before the branches decide on toasts.
        updateDeviceName(deviceStatusResponse.getDeviceId(),
                new String(deviceStatusResponse.getDeviceCustomName()
                        .getBytes(StandardCharsets.UTF_8)));
        //当前APP没有已连接的设备时
        if (TextUtils.isEmpty(connectDeviceId)) {
            // This phone is connecting, the device reports CONNECT and it is in the database:
            // store it as current and start the watchdog; otherwise nothing is stored.
            if (TextUtils.equals(deviceStatusResponse.getAppConnectingId(), companionId)
                    && TextUtils.equals(deviceStatusResponse.getIotConnectionStatus(), "CONNECT")
                    && DeviceEntityCommand.queryDeviceByDeviceId(deviceStatusResponse.getDeviceId())
                    != null) {
                showConnect(deviceStatusResponse.getDeviceId(),
                        new String(deviceStatusResponse.getDeviceCustomName()
                                .getBytes(StandardCharsets.UTF_8)));
                initRefreshRunnable();
            }
        } else {
            //另外一台设备连接当前设备
            if (!TextUtils.equals(deviceStatusResponse.getAppConnectingId(), companionId)
                    && deviceStatusResponse.getIotConnectionStatus().equals("CONNECT")
                    && TextUtils.equals(deviceStatusResponse.getDeviceId(), connectDeviceId)) {
                // The three checks below are separate ifs, but the app id and the status make them
                // mutually exclusive. Here another app took over the stored device, so it is
                // dropped without a reconnect.
                showDisConnect(new String(deviceStatusResponse.getDeviceCustomName()
                        .getBytes(StandardCharsets.UTF_8)));
                clearRefreshRunnable();
            }
            //当前手机发起断开连接
            if (TextUtils.equals(deviceStatusResponse.getAppConnectingId(), companionId)
                    && deviceStatusResponse.getIotConnectionStatus().equals("DISCONNECT")) {
                // The toast prefers the database name; the reply's custom name is not used on this
                // path.
                DeviceEntity deviceEntity =
                        DeviceEntityCommand.queryDeviceByDeviceId(connectDeviceId);
                showDisConnect(deviceEntity == null ? connectDeviceId : deviceEntity.getDeviceName());
                LiveDataBus.getInstance().with("DeviceDisconnect")
                        .postValue(false);
                clearRefreshRunnable();
            }
            //当前手机发起连接新设备
            if (TextUtils.equals(deviceStatusResponse.getAppConnectingId(), companionId)
                    && !TextUtils.equals(connectDeviceId, deviceStatusResponse.getDeviceId())
                    && TextUtils.equals(deviceStatusResponse.getIotConnectionStatus(), "CONNECT")) {
                // Example: stored "A", a reply for device "B" with this phone connecting and
                // status CONNECT stores "B" as current, marks the event as a device change and
                // restarts the watchdog.
                showConnect(deviceStatusResponse.getDeviceId(),
                        new String(deviceStatusResponse.getDeviceCustomName()
                                .getBytes(StandardCharsets.UTF_8)));
                grpcDeviceStatusEvent.setChangeDevice(true);
                initRefreshRunnable();
            }
        }
        // Whichever branch ran, one event with status true and the raw reply is posted.
        grpcDeviceStatusEvent.setDeviceStatus(true);
        grpcDeviceStatusEvent.setDeviceStatusResponse(deviceStatusResponse);
        EventBus.getDefault().post(grpcDeviceStatusEvent);
    }

    /**
     * Parses extraInfo as JSON into ExtraInfoEntity and shows the confirm-success toast only for
     * command value 2 with isAllowed() true; an empty string skips parsing, and malformed JSON
     * makes Gson throw out of this method.
     */
    public void setExecute(Device.DeviceStatusResponse deviceStatusResponse) {
        if (!TextUtils.isEmpty(deviceStatusResponse.getExtraInfo())) {
            Gson gson = new Gson();
            ExtraInfoEntity extraInfoEntity = gson.fromJson(deviceStatusResponse.getExtraInfo(),
                    ExtraInfoEntity.class);
            if (extraInfoEntity != null) {
                if (extraInfoEntity.getCommand() == 2) {
                    if (extraInfoEntity.isAllowed()) {
                        generalDialogPresenter.showConnectToast(
                                R.drawable.remote_button_btn_classic_done,
                                context.getString(R.string.open_recipe_confirm_device_success));
                    }
                }
            }
        }
    }

    public void updateDeviceName(String deviceId, String deviceName) {

        DeviceEntityCommand.updateDeviceName(deviceId, deviceName);
    }

    /**
     * Renders the formatted connected string as HTML, then stores the id as the current device
     * that the rest of the class reads back from "connect_device".
     */
    public void showConnect(String deviceId, String deviceName) {
        generalDialogPresenter.showConnectToast(
                R.drawable.ic_picture_device_connected,
                Html.fromHtml(String.format(context.getString(R.string.connected), deviceName)));
        SharedPreferencesUtils.put(context, "connect_device", deviceId);
    }


    /**
     * Clearing the preference means every disconnect path leaves no current device, so the next
     * status reply takes the no-connected-device branch.
     */
    public void showDisConnect(String deviceName) {
        generalDialogPresenter.showConnectToast(
                R.drawable.ic_picture_device,
                Html.fromHtml(
                        String.format(context.getString(R.string.disconnected), deviceName)));
        SharedPreferencesUtils.put(context, "connect_device", "");
    }


}
