/*
 * Shows the phone's paired devices, with the currently connected one in its own section and the
 * rest in a list. It sends connect, disconnect and unpair commands through DeviceConnectController
 * and reacts to its ConnectView callbacks and to gRPC DeviceStatusEvent posts. refreshPairedList
 * is the central reload: it reads the connected id from GrpcClient, loads the paired list on the
 * database query executor, then switches between the empty layout and the list layout. After a
 * successful command, a 60-second countdown waits, and if it expires an error dialog appears. The
 * fields connectedDeviceId, pendingDevice, unpairDeviceId and connectTimer carry state between a
 * user action and its later callback. initView must run before initData, because initData uses
 * deviceListView.
 */
package com.velronex.companion.activity.home;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.settings.PairedDeviceStepOneActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.DeviceErrorEntity;
import com.velronex.companion.grpc.GrpcClient;
import com.velronex.companion.model.PairedDeviceModel;
import com.velronex.companion.net.entity.ConnectDeviceEntity;
import com.velronex.companion.net.entity.DisconnectDeviceEntity;
import com.velronex.companion.net.entity.UnpairDeviceEntity;
import com.velronex.companion.widget.PairedDeviceRecyclerView;
import com.velronex.companion.widget.button.ButtonView;
import com.velronex.companion.widget.titleView.TitleView;
import com.velronex.grpc.status.server.Device;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.ui.PairedDeviceAdapter;
import app.auth.UserSession;
import contract.ConnectView;
import device.DeviceConnectController;
import event.DeviceStatusEvent;
import app.util2.DeviceInfo;
import app.util2.RxViewUtils;
import app.recipe3.LiveDataCache;
import reactive.Emitter;
import app.recipe.LocalizedRecipeText;
import statusbar.StatusBarBuilder;
import app.sync.CompanionDatabase;
import app.sync.PairedDeviceManager;
import app.util.CountdownTimerBuilder;
import app.util.Logger;
import network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DevicePairedListActivity extends BaseActivity implements View.OnClickListener, ConnectView {
    public ButtonView connectAddDeviceButton;
    public PairedDeviceRecyclerView deviceListView;
    public RelativeLayout noConnectLayout;
    public RelativeLayout connectLayout;
    public CommonTextView pairedDeviceNameText;
    public CommonTextView connectDeviceListTitle;
    public ScrollView neverPairedLayout;
    public ButtonView addDeviceButton;
    public TitleView titleView;
    public ImageView connectTabImage;
    /**
     * Id that GrpcClient reports as connected for "MC30"; empty means no device is connected. It
     * is re-read in refreshPairedList, disconnectIfConnected and onDisconnectFailure, and
     * showPairedDevices and buildPairedDeviceModels compare list entries against it.
     */
    public String connectedDeviceId = "";
    public String companionAppId;
    public final MutableLiveData<LocalizedRecipeText> connectedDevice = new MutableLiveData<>();
    /**
     * Starts as an empty list so the adapter has a value before the first load.
     * buildPairedDeviceModels replaces it with every paired device except the connected one.
     */
    public final MutableLiveData<List<PairedDeviceModel>> pairedDevices = new MutableLiveData<>(new ArrayList<>());
    /**
     * Non-null only while a countdown is waiting for a device status. startConnectTimer does
     * nothing while it is set, so cancelConnectTimer must null it before a new wait can start.
     */
    public CountdownTimerBuilder connectTimer;
    /**
     * Set when the user taps connect, read by onConnectSuccess and onConnectFailure, and cleared
     * by both.
     */
    public PairedDeviceModel pendingDevice;
    public DeviceConnectController deviceController;
    /**
     * Set in unpairDevice before the request is sent, so onUnpairFailure and unpairAndNotify know
     * which device the request targeted.
     */
    public String unpairDeviceId = "";

    /**
     * Runs the read on the database's query executor instead of the caller's thread;
     * emitConnectedDevices hands the result to the emitter.
     */
    public static void loadConnectedDevices(Emitter<List<LocalizedRecipeText>> emitter) throws Throwable {
        CompanionDatabase.getInstance().getDatabase().getQueryExecutor().execute(() -> emitConnectedDevices(emitter));
    }

    public static void emitConnectedDevices(Emitter<List<LocalizedRecipeText>> emitter) {
        emitter.emit(PairedDeviceManager.getPairedDevices());
    }

    /**
     * Linear search by code. Entries with an empty code are skipped, so an empty or null deviceId
     * never matches and the method returns null.
     */
    public final LocalizedRecipeText findDeviceById(String deviceId, List<LocalizedRecipeText> devices) {
        for (LocalizedRecipeText device : devices) {
            String itemDeviceId = device.getCode();
            if (!TextUtils.isEmpty(itemDeviceId) && itemDeviceId.equals(deviceId)) {
                return device;
            }
        }
        return null;
    }

    public static void removeDeviceAndNotify(String deviceId, Emitter<Boolean> emitter) throws Throwable {
        PairedDeviceManager.removePairedDevice(deviceId);
        emitter.emit(true);
    }

    /**
     * Clears unpairDeviceId after removing that device. It emits true even when the id is empty,
     * so the observer in onUnpairSuccess always reloads the list.
     */
    private void unpairAndNotify(Emitter<Boolean> emitter) throws Throwable {
        if (!TextUtils.isEmpty(unpairDeviceId)) {
            PairedDeviceManager.removePairedDevice(unpairDeviceId);
            unpairDeviceId = "";
        }
        emitter.emit(true);
    }

    /**
     * Goes through the overridden setDisconnectDevice, which calls super and then
     * refreshPairedList.
     */
    public final void disconnectDeviceFlow() {
        setDisconnectDevice(true);
    }

    /**
     * Re-reads the connected id first. Only when one exists does it show the toast, save an empty
     * id for "MC30" and post false to "device_disconnect". The connectedDeviceId field itself
     * keeps the old id until the next re-read.
     */
    public final void disconnectIfConnected() {
        connectedDeviceId = GrpcClient.getInstance().getConnectedDevice("MC30");
        if (!TextUtils.isEmpty(connectedDeviceId)) {
            activityComponent.getDialogManager().showSpannedToast(R.drawable.ic_picture_device, Html.fromHtml(String.format(getString(R.string.disconnected), connectedDeviceId)));
            GrpcClient.getInstance().saveConnectDevice("MC30", "", true);
            LiveDataCache.getInstance().getOrCreate("device_disconnect").setValue(false);
        }
    }

    /**
     * Removes the device from local storage off the UI thread. The dialog is shown only after that
     * finishes, so its OK reload sees the shortened list.
     */
    public final void removeDeviceAndShowError(String deviceId, int errorReason) {
        RxViewUtils.executeWithCallback(emitter -> removeDeviceAndNotify(deviceId, emitter), new RxViewUtils.SimpleObserver<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                showNotPairedDialog(errorReason);
            }
        });
    }

    /**
     * Order matters: the connected state is cleared first, then gRPC is stopped, then a new start
     * is scheduled.
     */
    public final void reconnectGrpc() {
        disconnectIfConnected();
        GrpcClient.getInstance().stopGrpc();
        GrpcClient.getInstance().scheduleStartGrpc();
    }

    public static void onIgnoredClick(View v) {
    }

    public static void onIgnoredAltClick(View v) {
    }

    /**
     * The OK action reloads the list, so the screen reflects any removal made before the dialog
     * opened.
     */
    public final void showNotPairedDialog(int reason) {
        activityComponent.getDialogManager().showChoiceDialog(
                reason,
                R.drawable.ic_picture_device_paired,
                getString(R.string.device_pairing_not_paired),
                getString(R.string.device_pairing_not_paired_content),
                getString(R.string.ok_upper_case),
                () -> refreshPairedList()
        );
    }

    public final void showErrorDialog(int reason) {
        activityComponent.getDialogManager().showNotifyDialog(
                reason,
                R.drawable.placeholder_failed,
                getString(R.string.error_title),
                getString(R.string.error_content),
                getString(R.string.ok_upper_case)
        );
    }

    public final void showNetworkErrorDialog() {
        activityComponent.getDialogManager().showCustomErrorDialog(
                R.drawable.ic_settings_internet,
                getString(R.string.network_error_title),
                getString(R.string.network_error_content),
                getString(R.string.ok_upper_case)
        );
    }

    /**
     * The dialog appears only if checkDeviceConnected emits; in every other case nothing happens.
     */
    public final void verifyDeviceConnection(Device.DeviceStatusResponse status) {
        RxViewUtils.executeWithCallback(emitter -> checkDeviceConnected(status, emitter), new RxViewUtils.SimpleObserver<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                showNotPairedDialog(1006);
            }
        });
    }

    /**
     * Emits only when at least one device is paired, the status names this phone's companionAppId
     * as the connecting app, and the status's device id is missing from the local list. A null or
     * empty list emits nothing. companionAppId is set in initData, so before that no status
     * matches.
     */
    private void checkDeviceConnected(Device.DeviceStatusResponse status, Emitter<Boolean> emitter) throws Throwable {
        List<LocalizedRecipeText> pairedDevices = PairedDeviceManager.getPairedDevices();
        int size = pairedDevices == null ? 0 : pairedDevices.size();
        if (size > 0) {
            LocalizedRecipeText pairedDevice = findDeviceById(status.getDeviceId(), pairedDevices);
            if (status.getAppConnectingId().equals(companionAppId) && pairedDevice == null) {
                emitter.emit(true);
            }
        }
    }

    /**
     * Example: devices A, B and C with connectedDeviceId "B" produce models for A and C. Posting
     * to pairedDevices updates the adapter that observes it.
     */
    public final void buildPairedDeviceModels(List<LocalizedRecipeText> devices) {
        List<PairedDeviceModel> models = new ArrayList<>();
        for (LocalizedRecipeText device : devices) {
            if (!device.getCode().equals(connectedDeviceId)) {
                models.add(new PairedDeviceModel(device));
            }
        }
        pairedDevices.setValue(models);
    }

    /**
     * A non-empty connectedDeviceId selects the connected layout. The name shown is the matching
     * entry's getImageUrl value, or the raw id when the id is not in the list.
     */
    public final void showPairedDevices(List<LocalizedRecipeText> devices) {
        LocalizedRecipeText connected = null;
        if (devices != null) {
            connected = findDeviceById(connectedDeviceId, devices);
        }
        int size = 0;
        if (devices != null) {
            size = devices.size();
        }

        if (TextUtils.isEmpty(connectedDeviceId)) {
            noConnectLayout.setVisibility(View.VISIBLE);
            connectLayout.setVisibility(View.GONE);
        } else {
            noConnectLayout.setVisibility(View.GONE);
            connectLayout.setVisibility(View.VISIBLE);
            connectedDevice.setValue(connected);
            pairedDeviceNameText.setText(connectedDevice.getValue() != null ? connectedDevice.getValue().getImageUrl() : connectedDeviceId);
        }

        buildPairedDeviceModels(devices);
        // Example: three devices with the connected one among them leaves 2, so the list title is
        // shown. A single device that is the connected one leaves 0, so the title is hidden. If
        // the connected id is not in the list, all entries count.
        int remaining = connected != null ? size - 1 : size;
        connectDeviceListTitle.setVisibility(remaining <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Counts down 60 s in 1 s ticks. isReconnect and reason are captured when the timer starts, so
     * a call made while a timer is already running is ignored and keeps the first values.
     */
    public void startConnectTimer(boolean isReconnect, int reason) {
        if (connectTimer == null) {
            connectTimer = CountdownTimerBuilder.create();
            connectTimer.setMillisInFutureWithBuffer(60000L)
                    .setInterval(1000L)
                    .setTickListener(millisUntilFinished -> onConnectTimerTick(reason, isReconnect, millisUntilFinished))
                    .start();
        }
    }

    public void observeDeviceEvents() {
        LiveDataCache.getInstance().<String>getOrCreate("device_connect").observe(this, id -> onDeviceConnectEvent(id));
        LiveDataCache.getInstance().<DeviceErrorEntity>getOrCreate("device_pair_error").observe(this, error -> onDevicePairError(error));
    }

    /**
     * Acts only on the final tick, when under 1000 ms remain. Without a network it shows the
     * network dialog. Otherwise it shows the error dialog with the captured reason and, unless
     * this was a reconnect, restarts gRPC. Either way it cancels the timer. Exceptions are printed
     * so they do not escape the tick listener.
     */
    private void onConnectTimerTick(int reason, boolean isReconnect, long millisUntilFinished) {
        if (millisUntilFinished < 1000L) {
            try {
                if (!NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
                    showNetworkErrorDialog();
                } else {
                    showErrorDialog(reason);
                    if (!isReconnect) {
                        reconnectGrpc();
                    }
                }
                cancelConnectTimer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Also dismisses the loading dialog, so every path that ends a wait hides it. When no timer is
     * running, only the dismissal happens.
     */
    public void cancelConnectTimer() {
        activityComponent.getDialogManager().dismissLoadingDialog();

        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    private void onAddDeviceClick(View v) {
        if (!NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
            showNetworkErrorDialog();
        } else {
            startActivity(new Intent(this, PairedDeviceStepOneActivity.class));
        }
    }

    /**
     * The id is ignored; any connect event triggers a full reload.
     */
    private void onDeviceConnectEvent(String deviceId) {
        refreshPairedList();
    }

    /**
     * Reloads first. When an error entity is present, the reported device is also removed locally
     * and a dialog shows its error code.
     */
    private void onDevicePairError(DeviceErrorEntity error) {
        refreshPairedList();
        if (error != null) {
            removeDeviceAndShowError(error.getDeviceId(), error.getErrorCode());
        }
    }

    /**
     * The popup text is the device name followed by "?". Tapping it sends the unpair request
     * through unpairDevice.
     */
    public final void showUnpairConfirmDialog(PairedDeviceModel model) {
        activityComponent.getDialogManager().showTextPopup(model.getDeviceName() + "?", v -> unpairDevice(model, v));
    }

    public final void showDeviceMenu(PairedDeviceModel model) {
        activityComponent.getDialogManager().showBanner(getString(R.string.device_pairing_unpair), R.drawable.ic_context_remove,
                v -> onUnpairItemClick(model, v));
    }

    public final void showDisconnectMenu(MutableLiveData<LocalizedRecipeText> connectedDevice) {
        activityComponent.getDialogManager().showBanner(getString(R.string.device_pairing_disconnect), R.drawable.ic_context_disconnect,
                v -> onDisconnectItemClick(connectedDevice, v));
    }

    private void onUnpairItemClick(PairedDeviceModel model, View v) {
        showUnpairConfirmDialog(model);
    }

    /**
     * Builds the DISCONNECT command from the cached connected entry: description as companion app
     * id, code as device id, thumbnail as app name, and summary as the second argument of the
     * call. Nothing is sent when no entry is cached, for example when the connected id was not in
     * the loaded list.
     */
    private void onDisconnectItemClick(MutableLiveData<LocalizedRecipeText> connectedDevice, View v) {
        DisconnectDeviceEntity input = new DisconnectDeviceEntity();
        input.setCommand("DISCONNECT");
        if (connectedDevice != null && connectedDevice.getValue() != null) {
            input.setCompanionAppId(connectedDevice.getValue().getDescription());
            input.setDeviceId(connectedDevice.getValue().getCode());
            input.setCompanionAppName(connectedDevice.getValue().getThumbnail());
            deviceController.disconnectDevice2(UserSession.getInstance().getAuthorizationHeader(),
                    connectedDevice.getValue().getSummary(), input);
        }
    }

    /**
     * Opens panel mode 3 with no reason value; its click handler does nothing.
     */
    public final void onTitleRightBtnClick() {
        activityComponent.getDialogManager().showPanelMode(3, -1,
                v -> onIgnoredClick(v));
    }

    public final void showConnectErrorDialog(int reason) {
        activityComponent.getDialogManager().showPanelMode(2, reason,
                v -> onIgnoredAltClick(v));
    }

    /**
     * Delivered on the main thread. A failed event or a missing status clears the connection and
     * stops any wait, and it shows the network dialog only when the device is offline. A
     * successful event closes any open notify dialog and passes the status on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deviceStatus(DeviceStatusEvent event) {
        boolean isConnectSuccess = event.isConnectSuccess();
        Device.DeviceStatusResponse status = event.getStatus();
        if (!isConnectSuccess || status == null) {
            disconnectIfConnected();
            cancelConnectTimer();
            if (!NetworkUtils.isConnected(DevicePairedListActivity.this)) {
                showNetworkErrorDialog();
            }
        } else {
            activityComponent.getDialogManager().dismissNotifyIfShowing();
            handleDeviceStatus(status);
        }
    }

    /**
     * Checks the status only when it reports "CONNECT" and no device is known to be connected
     * locally.
     */
    public void handleDeviceStatus(Device.DeviceStatusResponse status) {
        if (status == null) {
            return;
        }
        if (status.getIotConnectionStatus().equals("CONNECT")) {
            if (TextUtils.isEmpty(connectedDeviceId)) {
                verifyDeviceConnection(status);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter observes pairedDevices. Its connect callback records pendingDevice before
        // sending CONNECT with the model's command token, so the success and failure callbacks
        // know which device was tried.
        PairedDeviceAdapter adapter = new PairedDeviceAdapter(this, this);
        adapter.observeDevices(pairedDevices);
        deviceListView.setAdapter(adapter);
        adapter.setListener(new PairedDeviceAdapter.PairedDeviceListener() {
            @Override
            public void onConnect(int index, PairedDeviceModel model) {
                DevicePairedListActivity.this.pendingDevice = model;
                ConnectDeviceEntity input = new ConnectDeviceEntity();
                input.setCommand("CONNECT");
                input.setCompanionAppId(model.getCompanionAppId());
                input.setCompanionAppName(model.getCompanionName());
                input.setDeviceId(model.getDeviceId());
                deviceController.connectDevice2(UserSession.getInstance().getAuthorizationHeader(),
                        model.getIotCommandToken(), input);
            }

            @Override
            public void onContextMenu(int index, PairedDeviceModel model) {
                showDeviceMenu(model);
            }
        });

        // Created after the listener is attached; the listener reads deviceController only when a
        // tap occurs. companionAppId is what checkDeviceConnected compares against.
        deviceController = new DeviceConnectController(this, this);
        companionAppId = DeviceInfo.getDeviceId();
        observeDeviceEvents();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        connectAddDeviceButton.setOnClickListener(this);
        connectTabImage.setOnClickListener(this);
        addDeviceButton.setOnClickListener(this);

        // The id of connectAddDeviceButton has no branch in onClick, so its add-device action
        // comes from this binding to onAddDeviceClick.
        RxViewUtils.bindClick(connectAddDeviceButton, v -> onAddDeviceClick(v));
    }

    @Override
    public void initView() {
        super.initView();
        titleView = findViewById(R.id.fragment_device_paired_list_title_view);
        connectAddDeviceButton = findViewById(R.id.fragment_device_paired_list_connect_add_device);

        titleView.setOnTitleLeftBtnClickListener(() -> finish());
        titleView.setOnTitleRightBtnClickListener(() -> onTitleRightBtnClick());

        deviceListView = findViewById(R.id.fragment_device_paired_list_connect_device_list);
        noConnectLayout = findViewById(R.id.fragment_device_paired_list_no_connect_layout);
        connectLayout = findViewById(R.id.fragment_device_paired_list_connect_layout);
        pairedDeviceNameText = findViewById(R.id.fragment_device_pairing_paired_device_name);
        connectTabImage = findViewById(R.id.fragment_device_paired_list_connect_tab);
        connectDeviceListTitle = findViewById(R.id.fragment_device_paired_list_connect_device_list_title);
        neverPairedLayout = findViewById(R.id.fragment_device_pairing_never_paired_layout);
        addDeviceButton = findViewById(R.id.fragment_device_pairing_add_device);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_device_paired_list;
    }

    @Override
    public void showLoading() {
        activityComponent.getDialogManager().showLoadingDialog();
    }

    /**
     * Called with the same colour as the title background, so the status bar matches it: white for
     * the list and gray for the empty layout.
     */
    public void applyStatusBarColor(int colorId) {
        StatusBarBuilder.with(this)
                .statusBarColor(colorId)
                .applyColor()
                .setDarkFont(true)
                .setFitsWindow(true)
                .init();
    }

    @Override
    public void onDisconnectFailure(int reason, String message) {
        // Re-reads the connected id before handling the error, so 80012 and 80013 remove the
        // device that is connected now. 80014 clears the connection and reloads. Other codes only
        // clear pendingDevice.
        connectedDeviceId = GrpcClient.getInstance().getConnectedDevice("MC30");
        cancelConnectTimer();
        switch (reason) {
            case 80013:
            case 80012:
                disconnectIfConnected();
                removeDeviceAndShowError(connectedDeviceId, reason);
                break;
            case 80014:
                disconnectIfConnected();
                disconnectDeviceFlow();
                break;
            default:
                break;
        }
        pendingDevice = null;
    }

    @Override
    public void onUnpairFailure(int reason, String message) {
        cancelConnectTimer();
        // Same branches as the disconnect failure, but the removal targets unpairDeviceId, the
        // device the request was for.
        switch (reason) {
            case 80013:
            case 80012:
                removeDeviceAndShowError(unpairDeviceId, reason);
                break;
            case 80014:
                disconnectDeviceFlow();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConnectFailure(int reason, String message) {
        cancelConnectTimer();
        switch (reason) {
            case 80013:
            case 80012:
                // Removes the device the user tried to connect. The default branch picks between
                // the network dialog and a connect-error panel, depending on connectivity.
                removeDeviceAndShowError(pendingDevice.getDeviceId(), reason);
                break;
            case 80014:
                disconnectDeviceFlow();
                break;
            default:
                if (!NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
                    showNetworkErrorDialog();
                } else {
                    showConnectErrorDialog(reason);
                }
                break;
        }
        pendingDevice = null;
    }

    @Override
    public void onNoNetwork() {
        showNetworkErrorDialog();
    }

    @Override
    public void onConnectSuccess() {
        // Must be computed before pendingDevice is cleared. Example: connected "A" and pending "B"
        // gives true. Connected "" gives false. Pending "A" while "A" is connected gives false.
        boolean isReconnect = !TextUtils.isEmpty(connectedDeviceId)
                && pendingDevice != null
                && !connectedDeviceId.equals(pendingDevice.getDeviceId());
        pendingDevice = null;
        // Without a gRPC service no status can arrive, so instead of waiting it hides the loading
        // dialog and schedules a start.
        if (GrpcClient.getInstance().grpcService != null) {
            startConnectTimer(isReconnect, 1003);
        } else {
            activityComponent.getDialogManager().dismissLoadingDialog();
            GrpcClient.getInstance().scheduleStartGrpc();
            if (!NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
                showNetworkErrorDialog();
            }
        }
    }

    @Override
    public void onDisconnectSuccess() {
        // Same flow as onConnectSuccess, but never a reconnect and with reason 1009.
        if (GrpcClient.getInstance().grpcService != null) {
            startConnectTimer(false, 1009);
        } else {
            activityComponent.getDialogManager().dismissLoadingDialog();
            GrpcClient.getInstance().scheduleStartGrpc();
            if (!NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
                showNetworkErrorDialog();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The never-paired add button checks the network before opening pairing step one. The
        // connect tab offers a disconnect for the cached connected entry.
        int id = v.getId();
        if (id == R.id.fragment_device_pairing_add_device) {
            // goto step one
            if (!NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
                showNetworkErrorDialog();
            } else {
                startActivity(new Intent(this, PairedDeviceStepOneActivity.class));
            }
        } else if (id == R.id.fragment_device_paired_list_connect_tab) {
            showDisconnectMenu(connectedDevice);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick can show a dialog after the activity is destroyed.
        cancelConnectTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen returns, for example after the pairing steps opened from
        // the add button.
        refreshPairedList();
    }

    public void showNoDeviceLayout() {
        // Empty state: the title and right button are hidden, and the title and status bar turn
        // gray.
        neverPairedLayout.setVisibility(View.VISIBLE);
        titleView.setTitleVisibility(View.GONE);
        titleView.setRightBtnVisibility(View.GONE);
        titleView.setBackgroundColor(getResources().getColor(R.color.lib_res_color_gray_f8f8f8));
        applyStatusBarColor(R.color.lib_res_color_gray_f8f8f8);
    }

    public void refreshPairedList() {
        // Cancelling first ends any pending wait. The connected id is re-read before the load, so
        // showPairedDevices compares against the current value.
        cancelConnectTimer();
        connectedDeviceId = GrpcClient.getInstance().getConnectedDevice("MC30");
        Logger.log("GrpcClient updatePairedListLayout, connectDeviceId= " + connectedDeviceId);

        RxViewUtils.executeWithCallback(emitter -> loadConnectedDevices(emitter), new RxViewUtils.SimpleObserver<List<LocalizedRecipeText>>() {

            @Override
            public void onResult(List<LocalizedRecipeText> response) {
                if (response != null && response.size() > 0) {
                    neverPairedLayout.setVisibility(View.GONE);
                    showPairedDevices(response);
                    titleView.setTitleVisibility(View.VISIBLE);
                    titleView.setRightBtnVisibility(View.VISIBLE);
                    titleView.setBackgroundColor(getResources().getColor(R.color.white));
                    applyStatusBarColor(R.color.white);
                } else {
                    showNoDeviceLayout();
                    // With no paired devices left, the saved connected id for "MC30" is also
                    // cleared.
                    GrpcClient.getInstance().saveConnectDevice("MC30", "", true);
                }
            }
        });
    }

    private void unpairDevice(PairedDeviceModel model, View v) {
        // Recorded before sending so onUnpairFailure and onUnpairSuccess can act on the same
        // device.
        unpairDeviceId = model.getDeviceId();
        UnpairDeviceEntity input = new UnpairDeviceEntity();
        input.setCommand("UNPAIR");
        input.setCompanionAppId(model.getCompanionAppId());
        input.setDeviceId(model.getDeviceId());
        deviceController.unpairDevice2(UserSession.getInstance().getAuthorizationHeader(),
                model.getIotCommandToken(), input);
    }

    @Override
    public void setDisconnectDevice(boolean enable) {
        super.setDisconnectDevice(enable);
        // Every change made through this method also reloads the list, which is what
        // disconnectDeviceFlow relies on.
        refreshPairedList();
    }

    @Override
    public void onUnpairSuccess() {
        // Removes unpairDeviceId locally off the UI thread, then reloads once removal is done.
        RxViewUtils.executeWithCallback(emitter -> unpairAndNotify(emitter), new RxViewUtils.SimpleObserver<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                refreshPairedList();
            }
        });
    }
}
