/*
 * Runs the QR-based pairing and connection flow for a companion device: step 2 scans a code, step
 * 3 offers to connect to the paired device. A scanned JSON payload supplies the device id, name
 * and AES key/IV, which encrypt this phone's id and the device id for the pair request sent
 * through PairDeviceController. Results arrive as PairView callbacks, a "device_pair" LiveData
 * stream and DeviceStatusEvent posts, and most of them are funnelled into numbered Message codes
 * handled by handleStateMessage on one Handler. Two 60-second countdowns post a timeout message,
 * and the connecting flag, the countdown fields and barcodeCapture are shared state that each path
 * checks before it acts.
 */
package com.velronex.companion.activity.settings;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.grpc.GrpcClient;
import com.velronex.companion.model.PairedDeviceModel;
import com.velronex.companion.net.entity.ConnectDeviceEntity;
import com.velronex.companion.net.entity.PairDeviceEntity;
import com.velronex.companion.net.entity.PairDeviceResponseEntity;
import com.velronex.companion.net.entity.QRCodeEntity;
import com.velronex.companion.widget.CameraLoadingView;
import com.velronex.companion.widget.button.ButtonView;
import com.velronex.companion.widget.titleView.TitleView;
import com.velronex.grpc.status.server.Device;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.auth.UserSession;
import com.google.zxing.ResultPoint;
import org.greenrobot.eventbus.Subscribe;
import resources.ResourceUtils;
import contract.PairView;
import security.CryptoKeys;
import dialog.AppDialog;
import event.DeviceStatusEvent;
import app.event.PairEvent;
import app.util2.ActivityStack;
import app.util2.AppNavigationUtils;
import app.util2.DeviceInfo;
import app.util2.RxViewUtils;
import app.recipe3.LiveDataCache;
import device.PairDeviceController;
import reactive.Emitter;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import statusbar.StatusBarBuilder;
import app.sync.PairedDeviceManager;
import app.util.CountdownTimerBuilder;
import app.util.Logger;
import network.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Acts as the PairView for its PairDeviceController, which is created in bindPresenter and
 * detached in onDestroy, and as the click listener for the step buttons.
 */
public class PairDeviceActivity extends BaseActivity
        implements View.OnClickListener, PairView {

    /**
     * Parses the scanned QR text into QRCodeEntity in scanListener.
     */
    public final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    public AppCompatImageView stepIcon;
    public CommonTextView stepTitle;
    public CommonTextView stepContent;
    public android.view.View firstDot;
    public android.view.View secondDot;
    public android.view.View thirdDot;
    public ButtonView connectButton;
    public CommonTextView connectLaterButton;
    public CommonTextView doneButton;
    public DecoratedBarcodeView barcodeView;
    public CaptureManager barcodeCapture;
    public ImageView backButton;
    public RelativeLayout step3Layout;
    public FrameLayout step2Layout;
    public TitleView titleView;
    /**
     * deviceName, deviceId, aesKey and iv come from the scanned QR code; deviceName falls back to
     * deviceId when the code carries no name.
     */
    public String deviceName;
    public String deviceId;
    public String aesKey;
    public String iv;
    public String companionAppId;
    public String companionAppName;
    /**
     * Issued by onPairSuccess and sent with the connect request in onConnectClick; it is also
     * stored with the paired device on message 3.
     */
    public String iotCommandToken;
    /**
     * Read from the "loginIn" intent extra; when true, finishing the flow opens HomeActivity
     * instead of only returning RESULT_OK.
     */
    public boolean fromLogin = false;
    /**
     * Started by onConnectSuccess, not by pairing; a tick under one second posts timeout message 4
     * with arg1 1003.
     */
    public CountdownTimerBuilder pairingCountdown;
    /**
     * Started by onPairSuccess and cancelled by messages 1, 2 and 4; its timeout posts message 4
     * with arg1 1002.
     */
    public CountdownTimerBuilder connectCountdown;
    /**
     * True from the connect click until success, failure or timeout; while false, deviceStatus
     * ignores every event.
     */
    public boolean connecting;
    public PairDeviceController presenter;
    public CameraLoadingView loadingView;
    /**
     * Last value of GrpcClient.getConnectedDevice("MC30"); an empty string makes step 3 show the
     * connect buttons instead of the done button.
     */
    public String connectStatus;

    /**
     * Holds the activity only weakly, so queued messages do not keep a destroyed activity alive;
     * messages arriving after collection are dropped.
     */
    public static class WeakActivityHandler extends Handler {
        public final WeakReference<BaseActivity> activityRef;

        public WeakActivityHandler(BaseActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The cast assumes the reference is a PairDeviceActivity, which holds for the only
            // construction in this class.
            PairDeviceActivity deviceActivity = (PairDeviceActivity) activityRef.get();
            if (deviceActivity != null) {
                deviceActivity.handleStateMessage(msg);
            }
        }
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * activity, so every message is handled there; onDestroy sets this to null.
     */
    public WeakActivityHandler handler = new WeakActivityHandler(this);


    /**
     * 处理消息
     */
    public final void handleStateMessage(Message msg) {
        // Codes: 1 pairing confirmed, 2 pairing failed, 3 persist the pairing, 4 timeout, 5
        // failure with code 1005, 6 connected.
        switch (msg.what) {
            // Sent by pairingStatus when the device reports status 1; stopping the connect
            // countdown here keeps its timeout from firing after success.
            case 1:
                // 配对成功，进入下一步
                activityComponent.getDialogManager().dismissLoadingDialog();
                // 停止计时
                if (connectCountdown != null) {
                    connectCountdown.cancel();
                    connectCountdown = null;
                }
                showStep(3);
                break;
            // Network loss wins over the error code; otherwise arg1 is shown, and an empty message
            // such as the status-0 case has arg1 0, so it shows 1004 while the failed-event path
            // shows 1007.
            case 2:
                // 失败或者异常
                activityComponent.getDialogManager().dismissLoadingDialog();
                if (!NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
                    showNetworkError();
                } else {
                    // 给一个默认的值进行兜底
                    int errorCode = msg.arg1 > 0 ? msg.arg1 : 1004;
                    showPairingError(errorCode);
                }
                if (connectCountdown != null) {
                    connectCountdown.cancel();
                    connectCountdown = null;
                }
                break;
            // Posted by showStep(3), so the pairing is saved with the key, IV and command token
            // gathered during scanning and pairing.
            case 3:
                // 保存配对信息
                PairedDeviceModel device = new PairedDeviceModel();
                device.setAesKey(aesKey);
                device.setCompanionAppId(companionAppId);
                device.setCompanionName(companionAppName);
                device.setDeviceId(deviceId);
                device.setDeviceName(deviceName);
                device.setIv(iv);
                device.setIotCommandToken(iotCommandToken);
                PairedDeviceManager.addPairedDeviceAsync(device);

                break;
            // Posted by either countdown; with network up the gRPC channel is stopped, the error
            // shown, then the channel started again. Example: a connect timeout carries 1002, a
            // pairing timeout 1003, and arg1 0 would show -1.
            case 4:
                // 超时
                if (!NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
                    showNetworkError();
                } else {
                    // 重置
                    GrpcClient.getInstance().stopChannel();
                    // 给一个默认的值进行兜底
                    int errorCode = msg.arg1 > 0 ? msg.arg1 : -1;
                    showPairingError(errorCode);
                    // 重置
                    GrpcClient.getInstance().startChannel();
                }
                activityComponent.getDialogManager().dismissLoadingDialog();
                // Only a pending connect request has a loading button to stop; both countdowns are
                // cleared so neither can post another timeout.
                if (connecting) {
                    // 结束loading动画
                    connectButton.stopLoading();
                    connecting = false;
                }
                if (pairingCountdown != null) {
                    pairingCountdown.cancel();
                    pairingCountdown = null;
                }
                if (connectCountdown != null) {
                    connectCountdown.cancel();
                    connectCountdown = null;
                }
                break;
            // Clears the loading state and pairing countdown, then shows 1005 unless the network
            // is down.
            case 5:
                connecting = false;
                activityComponent.getDialogManager().dismissLoadingDialog();
                if (pairingCountdown != null) {
                    pairingCountdown.cancel();
                    pairingCountdown = null;
                }
                if (!NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
                    showNetworkError();
                } else {
                    showPairingError(1005);
                }
                break;
            // Posted by deviceStatus once the device reports CONNECT for this app; the screen
            // finishes with RESULT_OK, after opening HomeActivity when started from login.
            case 6:
                // connect success
                activityComponent.getDialogManager().dismissLoadingDialog();
                connectButton.stopLoading();
                connecting = false;
                if (pairingCountdown != null) {
                    pairingCountdown.cancel();
                    pairingCountdown = null;
                }
                if (fromLogin) {
                    AppNavigationUtils.startActivityWithLogin(this, HomeActivity.class);
                }
                setResult(android.app.Activity.RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Handles the scanned QR code and sends the pairing request.
     */
    public final BarcodeCallback scanListener = new BarcodeCallback() {
        // Runs for every decoded frame because decodeContinuous keeps scanning until the capture
        // manager is paused.
        @Override
        public void barcodeResult(BarcodeResult rawResult) {
            Logger.debug(getClass().getName(), "获取到的扫描结果是：");
            // Text without "deviceID" is ignored and scanning continues untouched.
            if (!rawResult.getText().contains("deviceID")) return;

            // Pausing stops further callbacks while the pair request is in flight; error dialogs
            // and onPairFailure resume it.
            if (barcodeCapture != null) {
                barcodeCapture.onPause();
            }

            // Malformed JSON, a missing key, IV or id (which makes a call on null fail), bad
            // Base64 or an encryption error all end in scan error 1001.
            try {
                QRCodeEntity entity = gson
                        .fromJson(rawResult.getText(), QRCodeEntity.class);
                deviceId = entity.getDeviceID();
                aesKey = entity.getAesKey();
                deviceName = TextUtils.isEmpty(entity.getDeviceName()) ? deviceId : entity.getDeviceName();
                iv = entity.getIv();
                String paringRecord = entity.getCipherText();

                // Both the key and IV arrive as Base64 strings and are decoded to raw bytes before
                // use.
                byte[] key = Base64.decode(aesKey.getBytes(), Base64.DEFAULT);
                byte[] iv1 = Base64.decode(iv.getBytes(), Base64.DEFAULT);
                // The same key and IV encrypt both this app's id and the device id; the QR
                // ciphertext is passed on unchanged as the pairing record.
                String encrypted = CryptoKeys.encrypt(companionAppId.getBytes(), key, iv1, "AES/CBC/PKCS5Padding");
                String encrypted1 = CryptoKeys.encrypt(deviceId.getBytes(), key, iv1, "AES/CBC/PKCS5Padding");
                PairDeviceEntity pairDeviceEntity = new PairDeviceEntity();
                pairDeviceEntity.setCompanionAppID(companionAppId);
                pairDeviceEntity.setCommand("PAIR");
                pairDeviceEntity.setAESCompanionAppID(encrypted);
                pairDeviceEntity.setAESDeviceID(encrypted1);
                pairDeviceEntity.setParingRecord(paringRecord);
                pairDeviceEntity.setCompanionAppName(companionAppName);
                pairDeviceEntity.setDeviceId(entity.getDeviceID());

                // The outcome returns through onPairSuccess or onPairFailure.
                presenter.pairDevice(pairDeviceEntity);
            } catch (Exception e) {
                if (!isFinishing()) {
                    showScanError(1001);
                }
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };


    @Override
    public int getLayout() {
        return R.layout.activity_pair_device;
    }

    /**
     * Binds the step views, reads this phone's identifiers used in every request, and opens on
     * step 2 (scanning).
     */
    @Override
    public void initView() {
        super.initView();
        step2Layout = findViewById(R.id.fragment_pair_device_step2);
        step3Layout = findViewById(R.id.fragment_pair_device_step3);
        firstDot = findViewById(R.id.fragment_pair_device_step_dot_first);
        secondDot = findViewById(R.id.fragment_pair_device_step_dot_second);
        thirdDot = findViewById(R.id.fragment_pair_device_step_dot_third);
        stepIcon = findViewById(R.id.fragment_pair_device_step_content_icon);
        stepTitle = findViewById(R.id.fragment_pair_device_step_content_title);
        stepContent = findViewById(R.id.fragment_pair_device_step_content);
        titleView = findViewById(R.id.fragment_pair_device_title_view);
        backButton = findViewById(R.id.bv_barcode_left_btn);
        connectButton = findViewById(R.id.fragment_pair_device_connect_device);
        connectLaterButton = findViewById(R.id.fragment_pair_device_connect_later);
        doneButton = findViewById(R.id.fragment_pair_device_done);


        // companionAppId is compared with ids in pairing and status events, so it must be set
        // before any event arrives.
        companionAppId = DeviceInfo.getDeviceId();
        companionAppName = DeviceInfo.getBluetoothName();
        showStep(2);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        backButton.setOnClickListener(this);
        connectButton.setOnClickListener(this);
        connectLaterButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        // Both the title's back button and the barcode back button simply finish the screen.
        titleView.setOnTitleLeftBtnClickListener(this::finish);
        // onClick has no branch for the connect button; the connect request goes through
        // onConnectClick bound here.
        RxViewUtils.bindClick(connectButton, this::onConnectClick);
    }

    @Override
    public void initData() {
        super.initData();
        // The "loginIn" extra defaults to false when absent.
        fromLogin = getIntent().getBooleanExtra("loginIn", false);
    }


    /**
     * Sets the red status bar with light text used during scanning; step 3 switches to white with
     * dark text.
     */
    @Override
    public boolean extendParentStatus() {
        StatusBarBuilder.registerColor(PairDeviceActivity.class, R.color.lib_res_color_red_start);
        StatusBarBuilder.with(this).statusBarColor(R.color.lib_res_color_red_start).fitsSystemWindows(true).statusBarDarkFont(false).keyboardEnable(true).init();
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 显示扫码
        initScanner(savedInstanceState);
        // Pairing results come from the shared LiveData stream, not from a direct callback.
        observePairingStatus();
    }

    /**
     * The scanner starts decoding immediately; CaptureManager needs the intent and saved state to
     * restore its settings.
     */
    public void initScanner(Bundle savedInstanceState) {

        barcodeView = findViewById(R.id.bv_barcode);
        ViewfinderView viewfinderView = findViewById(R.id.zxing_viewfinder_view);
        loadingView = findViewById(R.id.camera_laoding_view);

        // Replaces the library's camera-error message with the permission dialog, whose buttons
        // open system settings or close the screen.
        barcodeCapture = new CaptureManager(this, barcodeView) {
            @Override
            public void displayFrameworkBugMessageAndExit(String message) {
                showCameraPermissionDialog();
            }
        };
        barcodeCapture.initializeFromIntent(this.getIntent(), savedInstanceState);
        barcodeView.setStatusText("");
        viewfinderView.setMaskColor(this.getColor(R.color.lib_res_color_red_start));
        viewfinderView.setLaserVisibility(false);
        barcodeView.decodeContinuous(scanListener);
    }

    /**
     * Creates the countdown only once, so repeated calls while it runs do not start a second
     * timer.
     */
    public void startPairingTimer() {
        if (pairingCountdown == null) {
            pairingCountdown = CountdownTimerBuilder.create();
            //配网60s超时
            pairingCountdown.setMillisInFutureWithBuffer(60 * 1000L).setInterval(1000L)
                    .setTickListener(this::onPairingTick).start();
        }
    }

    public void startConnectTimer() {
        if (connectCountdown == null) {
            connectCountdown = CountdownTimerBuilder.create();
            //连接60s超时
            connectCountdown.setMillisInFutureWithBuffer(60 * 1000L).setInterval(1000L)
                    .setTickListener(this::onConnectTick).start();
        }
    }

    private void onPairingTick(long millisUntilFinished) {
        try {
            // Only a tick reporting under one second left posts the timeout, and the null check
            // skips it after onDestroy cleared the handler.
            if (millisUntilFinished < 1000 && handler != null) {
                Message message = new Message();
                message.what = 4;
                message.arg1 = 1003;
                handler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onConnectTick(long millisUntilFinished) {
        try {
            if (millisUntilFinished < 1000 && handler != null) {
                Message message = new Message();
                message.what = 4;
                message.arg1 = 1002;
                handler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the camera loading view once the first permission for request 250 is granted, then
     * forwards the result so the scanner can open the camera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 250
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadingView.setVisibility(View.GONE);
        }
        if (barcodeCapture != null) {
            barcodeCapture.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * Hides the loading view whenever camera permission is already held; the same check runs in
     * onResume.
     */
    @Override
    public void onSaveInstanceState(@androidx.annotation.NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (ResourceUtils.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            loadingView.setVisibility(View.GONE);
        }
        if (barcodeCapture != null) {
            barcodeCapture.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ResourceUtils.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            loadingView.setVisibility(View.GONE);
        }
        if (barcodeCapture != null) {
            barcodeCapture.onResume();
        }
    }

    /**
     * barcodeCapture is null after step 3, so these lifecycle calls only reach the scanner while
     * scanning.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (barcodeCapture != null) {
            barcodeCapture.onPause();
        }
    }

    /**
     * The pairing countdown is cancelled but its field is left set; the connect countdown is
     * cancelled and cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (barcodeCapture != null) {
            barcodeCapture.onDestroy();
        }

        if (pairingCountdown != null) {
            pairingCountdown.cancel();
        }

        if (connectCountdown != null) {
            connectCountdown.cancel();
            connectCountdown = null;
        }

        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(6);
            handler.removeMessages(2);
            handler.removeMessages(4);
            // removeCallbacksAndMessages(null) clears every pending message, including codes 3 and
            // 5 not removed above.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

    /**
     * Called for each PairEvent on the "device_pair" LiveData while this activity's lifecycle is
     * active.
     */
    @Override
    public void pairingStatus(PairEvent event) {
        if (event.isSuccess()) {
            Device.PairingStatusResponse response = event.getResponse();
            if (response == null) {
                return;
            }
            // The response's app id is trimmed before comparing; events for another phone or
            // device are ignored.
            if (!TextUtils.equals(companionAppId, response.getCompanionAppId().trim())
                    || !TextUtils.equals(deviceId, response.getDeviceId())) {
                return;
            }
            // Status 1 moves to step 3, 0 reports failure, 2 only hides the loading dialog; other
            // values do nothing.
            if (response.getPairingStatus().getNumber() == 1) {
                handler.sendEmptyMessage(1);
            } else if (response.getPairingStatus().getNumber() == 0) {
                handler.sendEmptyMessage(2);
            } else if (response.getPairingStatus().getNumber() == 2) {
                activityComponent.getDialogManager().dismissLoadingDialog();
            }
        } else {
            // A failed event skips the id check and reports error 1007 through message 2.
            Message message = new Message();
            message.what = 2;
            message.arg1 = 1007;
            handler.sendMessage(message);
        }
    }

    @Subscribe
    public void deviceStatus(DeviceStatusEvent event) {
        boolean success = event.isSuccess();
        // Events outside a connect attempt are ignored.
        if (!connecting) {
            return;
        }
        Device.DeviceStatusResponseOrBuilder deviceStatusResponse = event.getResponse();
        connectStatus = GrpcClient.getInstance().getConnectedDevice("MC30");
        // A successful event with no response ends the attempt without a dialog; testing null
        // first keeps the next branch from calling into a null response.
        if (success && deviceStatusResponse == null) {
            // sdk返回码是空的，需要处理异常
            activityComponent.getDialogManager().dismissLoadingDialog();
            connectButton.stopLoading();
            connecting = false;
        } else if (success
                && TextUtils.equals(deviceStatusResponse.getAppConnectingId(), companionAppId)
                && TextUtils.equals(deviceStatusResponse.getIotConnectionStatus(), "CONNECT")) {
            // Only a CONNECT status naming this app's id finishes the flow; any other status
            // leaves the attempt waiting for its timeout.
            Message message = handler.obtainMessage();
            message.what = 6;
            message.obj = event.getResponse();
            handler.sendMessage(message);
        }
    }

    private void onConnectClick(View view) {
        // Set before the request so that deviceStatus handles the events that follow. The button
        // stays disabled until onConnectSuccess or onConnectFailure, which prevents duplicate
        // requests.
        connecting = true;
        connectButton.setClickable(false);
        connectButton.setLoadingImg(R.anim.button_img_loading);
        // The request carries the authorization header and the token from onPairSuccess; the
        // result comes back through onConnectSuccess or onConnectFailure.
        ConnectDeviceEntity connectDeviceEntity = new ConnectDeviceEntity();
        connectDeviceEntity.setCommand("CONNECT");
        connectDeviceEntity.setCompanionAppId(companionAppId);
        connectDeviceEntity.setCompanionAppName(companionAppName);
        connectDeviceEntity.setDeviceId(deviceId);
        presenter.connectDevice(UserSession.getInstance().getAuthorizationHeader(), iotCommandToken, connectDeviceEntity);
    }

    /**
     * No-op callback for connect error panels, which do not resume scanning.
     */
    public static void onDialogDismiss(View view) {

    }

    /**
     * Callback for scan error panels, restarting decoding after the user closes the panel.
     */
    private void resumeScannerOnClick(View view) {
        if (barcodeCapture != null) {
            barcodeCapture.onResume();
        }
    }

    /**
     * 重新扫码
     */
    private void resumeScanner() {
        // Used by the pairing error dialog; it does nothing once step 3 has released the scanner.
        if (barcodeCapture != null) {
            barcodeCapture.onResume();
        }
    }

    /**
     * 重置连接，可以再次点击连接按钮
     */
    private void resetConnectState() {
        // Callback of the network error dialog; it re-enables the connect button and, while still
        // scanning, resumes the scanner.
        connectButton.setClickable(true);
        connectButton.stopLoading();
        connecting = false;
        if (barcodeCapture != null) {
            barcodeCapture.onResume();
        }
    }

    /**
     * Panel mode 1 is used for scan and pair failures, with a callback that resumes scanning.
     */
    public final void showScanError(int errorCode) {
        activityComponent.getDialogManager()
                .showPanelMode(1, errorCode, this::resumeScannerOnClick);
    }

    /**
     * The code is appended to the title, for example 80014 produces a title ending in "(80014)".
     */
    public void showDisconnectedDialog(int errorCode) {
        String errorTitle = getString(R.string.device_disconnect_title) + "(" + errorCode + ")";
        activityComponent.getDialogManager().showSimpleDialog(
                R.drawable.ic_picture_device_paired,
                errorTitle,
                getString(R.string.device_disconnect_content),
                getString(R.string.ok_upper_case));
    }

    public final void showNotPairedDialog() {
        activityComponent.getDialogManager()
                .showSimpleDialog(R.drawable.ic_picture_device_paired,
                        getString(R.string.device_pairing_not_paired),
                        getString(R.string.device_pairing_not_paired_content),
                        getString(R.string.ok_upper_case));
    }


    /**
     * Panel mode 2 is used for connect failures, with a callback that does nothing.
     */
    public final void showConnectError(int errorCode) {
        activityComponent.getDialogManager()
                .showPanelMode(2, errorCode, PairDeviceActivity::onDialogDismiss);
    }

    public final void showPairingError(int errorCode) {
        activityComponent.getDialogManager()
                .showChoiceDialog(errorCode,
                        R.drawable.placeholder_failed,
                        getString(R.string.error_title),
                        getString(R.string.error_content),
                        getString(R.string.ok_upper_case),
                        this::resumeScanner);
    }

    /**
     * Drops the saved pairing for the current device; called after the device reports it is not
     * paired.
     */
    private void forgetDevice(Emitter event) throws Throwable {
        PairedDeviceManager.removePairedDevice(deviceId);
    }

    /**
     * Step 2 shows the scanner with no buttons; step 3 releases the camera and shows connect,
     * later or done buttons. Any other value changes nothing.
     */
    public void showStep(int step) {
        if (step == 2) {
            step2Layout.setVisibility(android.view.View.VISIBLE);
            step3Layout.setVisibility(android.view.View.GONE);
            firstDot.setBackgroundResource(R.drawable.lib_res_selector_gradient_red_press_alpha_60_unable_alpha_30_corner_10);
            secondDot.setBackgroundResource(R.drawable.lib_res_selector_gradient_red_press_alpha_60_unable_alpha_30_corner_10);
            thirdDot.setBackgroundResource(R.drawable.lib_res_selector_gray_corner_5);
            stepIcon.setBackgroundResource(R.drawable.ic_settings_qr);
            stepTitle.setText(R.string.device_pairing_step_title_2);
            stepContent.setText(Html.fromHtml(getString(R.string.device_pairing_step_content_2)));

            connectButton.setVisibility(android.view.View.GONE);
            connectLaterButton.setVisibility(android.view.View.GONE);
            doneButton.setVisibility(android.view.View.GONE);
        } else if (step == 3) {
            // Destroying and clearing the capture manager releases the camera and makes the later
            // null checks skip it.
            if (barcodeCapture != null) {
                barcodeCapture.onDestroy();
                barcodeCapture = null;
            }
            StatusBarBuilder.registerColor(PairDeviceActivity.class, R.color.white);
            StatusBarBuilder.with(this).statusBarColor(R.color.white)
                    .navigationBarColor(R.color.lib_res_color_white).fitsSystemWindows(true).statusBarDarkFont(true).init();
            step2Layout.setVisibility(android.view.View.GONE);
            step3Layout.setVisibility(android.view.View.VISIBLE);
            firstDot.setBackgroundResource(R.drawable.lib_res_selector_gradient_red_press_alpha_60_unable_alpha_30_corner_10);
            secondDot.setBackgroundResource(R.drawable.lib_res_selector_gradient_red_press_alpha_60_unable_alpha_30_corner_10);
            thirdDot.setBackgroundResource(R.drawable.lib_res_selector_gradient_red_press_alpha_60_unable_alpha_30_corner_10);
            stepIcon.setBackgroundResource(R.drawable.ic_settings_remote);
            stepTitle.setText(R.string.device_pairing_step_title_3);
            // getConnectedDevice must return a non-null string, since isEmpty is called on it
            // directly.
            connectStatus = GrpcClient.getInstance().getConnectedDevice("MC30");
            if (!connectStatus.isEmpty()) {
                stepContent.setText(Html.fromHtml(String.format(getString(R.string.device_pairing_step_content_3), deviceName)));
            } else {
                stepContent.setText(Html.fromHtml(String.format(getString(R.string.device_pairing_step_content_4), deviceName)));
            }
            // Empty status shows connect and later; non-empty shows only done, so exactly one set
            // of exits is visible.
            connectButton.setVisibility(connectStatus.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
            connectLaterButton.setVisibility(connectStatus.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
            doneButton.setVisibility(connectStatus.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
            titleView.setVisibility(android.view.View.INVISIBLE);
            // Persists the pairing through message 3 each time step 3 is shown.
            handler.sendEmptyMessage(3);
        }
    }

    public void showCameraPermissionDialog() {
        activityComponent.getDialogManager()
                .showConfirmDialog(R.drawable.placeholder_failed,
                        getString(R.string.camera_access_title),
                        getString(R.string.camera_access_content),
                        getString(R.string.allow_access).toUpperCase(),
                        getString(R.string.cancel_up_case),
                        new AppDialog.ButtonListener() {
                            @Override
                            public void onTopClick() {
                                // Opens the general system settings screen, not the app's own
                                // permission page.
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            }

                            @Override
                            public void onBottomClick() {
                                // Cancelling closes the pairing screen, since scanning cannot work
                                // without the camera.
                                finish();
                            }
                        });
    }

    /**
     * Observing with this activity as owner limits delivery to its active lifecycle and removes
     * the observer on destroy.
     */
    public void observePairingStatus() {
        LiveDataCache.getInstance()
                .<PairEvent>getOrCreate("device_pair")
                .observe(this, this::pairingStatus);
    }


    @Override
    public void bindPresenter() {
        super.bindPresenter();
        // Replaced on every bindPresenter call; onDestroy detaches and clears it.
        presenter = new PairDeviceController(this);
    }

    @Override
    public void onClick(android.view.View v) {
        int id = v.getId();
        // Later and done share one exit: from login, open HomeActivity and finish every other
        // activity; otherwise return RESULT_OK.
        if (id == R.id.fragment_pair_device_connect_later
                || id == R.id.fragment_pair_device_done) {
            if (fromLogin) {
                AppNavigationUtils.startActivityWithLogin(this, HomeActivity.class);
                ActivityStack.getInstance()
                        .finishAllExcept(HomeActivity.class);
            } else {
                setResult(RESULT_OK);
                finish();
            }

        } else if (id == R.id.bv_barcode_left_btn) {
            finish();
        }
    }

    /**
     * Always restores the connect button, then picks a dialog by error code.
     */
    @Override
    public void onConnectFailure(int errorCode, String errorMessage) {
        connectButton.setClickable(true);
        connectButton.stopLoading();
        connecting = false;
        activityComponent.getDialogManager().dismissLoadingDialog();
        connectStatus = GrpcClient.getInstance().getConnectedDevice("MC30");

        // pairing countdown exists, clear
        if (pairingCountdown != null) {
            pairingCountdown.cancel();
            pairingCountdown = null;
        }

        // 80012 or 80013 means the device no longer knows this pairing, so the local record is
        // removed as well.
        if (errorCode == 80013 || errorCode == 80012) {
            showNotPairedDialog();
            RxViewUtils.executeAsync(this::forgetDevice);
        } else if (errorCode == 80014) {
            showDisconnectedDialog(errorCode);
        } else {
            // Example: -3 becomes 1011, -4 becomes 1012, and any other code such as 500 is shown
            // as is.
            int finalCode;
            if (errorCode == -3) {
                finalCode = 1011;
            } else if (errorCode == -4) {
                finalCode = 1012;
            } else {
                finalCode = errorCode;
            }
            if (!isFinishing()) {
                showConnectError(finalCode);
            }
        }
    }

    /**
     * Without a gRPC service no status events can arrive, so the attempt fails at once with 1000
     * instead of waiting for the countdown.
     */
    @Override
    public void onConnectSuccess() {
        connectButton.setClickable(true);
        if (GrpcClient.getInstance().grpcService != null) {
            startPairingTimer();
        } else {
            activityComponent.getDialogManager().dismissLoadingDialog();
            if (!isFinishing()) {
                showConnectError(1000);
            }
        }
    }

    /**
     * The scanner is resumed before the dialog so another code can be scanned.
     */
    @Override
    public void onPairFailure(int errorCode, String errorMessage) {
        connectStatus = GrpcClient.getInstance().getConnectedDevice("MC30");
        activityComponent.getDialogManager().dismissLoadingDialog();
        if (barcodeCapture != null) {
            barcodeCapture.onResume();
        }
        if (errorCode == 80014) {
            showDisconnectedDialog(errorCode);
            if (barcodeCapture != null) {
                barcodeCapture.onResume();
            }
        } else {
            // Unlike connect failures, -3 maps to 1010 here; -4 still maps to 1012.
            int finalCode;
            if (errorCode == -3) {
                finalCode = 1010;
            } else if (errorCode == -4) {
                finalCode = 1012;
            } else {
                finalCode = errorCode;
            }
            if (!isFinishing()) {
                showScanError(finalCode);
            }
        }
    }

    /**
     * The token is stored before the gRPC check so a later connect request can use it.
     */
    @Override
    public void onPairSuccess(PairDeviceResponseEntity entity) {
        iotCommandToken = entity.getIotCommandToken();
        if (GrpcClient.getInstance().grpcService != null) {
            startConnectTimer();
        } else {
            activityComponent.getDialogManager().dismissLoadingDialog();
            if (!isFinishing()) {
                showScanError(1000);
            }
        }
    }

    /**
     * Shows the shared loading dialog that the message handlers and failure callbacks dismiss.
     */
    @Override
    public void showLoading() {
        activityComponent.getDialogManager().showLoadingDialog();
    }

    @Override
    public void onNoNetwork() {
        showNetworkError();
    }

    /**
     * Network errors use a dialog whose callback re-enables connecting and resumes any active
     * scanner.
     */
    public final void showNetworkError() {
        activityComponent.getDialogManager()
                .showActivityErrorDialog(R.drawable.ic_settings_internet,
                        getString(R.string.network_error_title),
                        getString(R.string.network_error_content),
                        getString(R.string.ok_upper_case),
                        this::resetConnectState);
    }
}
