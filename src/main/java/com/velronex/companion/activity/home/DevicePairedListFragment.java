/*
 * Shows the paired devices stored in the local database. A stored "connect_device" id picks the
 * device shown on the connected-device card, and the other devices go in a list; when the paired
 * count is zero, a never-paired page is shown instead. Connect, disconnect and unpair requests go
 * through the presenter, whose success and failure callbacks update the device table, the dialogs
 * and a 60-second countdown that waits for a device status event. A status event from the event
 * bus cancels that countdown and redraws the screen; if no event arrives, the countdown shows a
 * network or error dialog. setNoPairedLayout is the shared redraw entry point, called on resume,
 * after status events, after the not-paired dialog and after an unpair.
 */
package com.velronex.companion.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import app.ui.PairedDeviceAdapter;
import com.velronex.companion.activity.settings.PairedDeviceStepOneActivity;
import com.velronex.companion.db.manager.DeviceEntityCommand;
import com.velronex.companion.db.table.DeviceEntity;
import com.velronex.companion.dialog.DeviceNotPairedDialog;
import com.velronex.companion.dialog.DeviceUnpairDialog;
import com.velronex.companion.dialog.UnpairDeviceBottomDialog;
import com.velronex.companion.event.GrpcDeviceStatusEvent;
import com.velronex.companion.model.PairedDeviceModel;
import com.velronex.companion.presenter.DevicePairedListPresenter;
import com.velronex.companion.presenter.viewLayer.DevicePairedListView;
import com.velronex.companion.service.GrpcUtil;
import com.velronex.companion.utils.DeviceUtils;
import com.velronex.companion.utils.RxHelper;
import com.velronex.companion.widget.PairedDeviceRecyclerView;
import com.velronex.companion.widget.button.ButtonView;
import com.velronex.companion.widget.popview.CannotConnectPairePopupWindow;
import com.velronex.companion.widget.popview.CannotConnectPopupWindow;
import com.velronex.companion.widget.titleView.TitleView;
import com.velronex.grpc.status.server.Device;
import com.dalrodor.library.common.widget.text.CommonTextView;
import com.dalrodor.library.net.entity.ConnectDeviceEntity;
import com.dalrodor.library.net.entity.DisconnectDeviceEntity;
import com.dalrodor.library.net.entity.UnpairDeviceEntity;
import com.dalrodor.library.net.utils.UserManager;
import com.dalrodor.library.util.CountDownTimerUtils;
import com.dalrodor.library.util.LogUtils;
import com.dalrodor.library.util.NetUtils;
import com.dalrodor.library.util.SharedPreferencesUtils;
import com.dalrodor.library.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DevicePairedListFragment extends BaseFragment implements View.OnClickListener, DevicePairedListView {

    // Define the device list view
    private PairedDeviceRecyclerView pairedDeviceRecyclerView;
    // Define the title view
    private TitleView titleView;
    // Adding device through button
    private ButtonView addDevice;
    // Layout displaying when no connected device
    private RelativeLayout noConnectLayout;
    // Layout displaying when connected device
    private RelativeLayout connectLayout;
    // Name of the connected device
    private CommonTextView connectDevicename;

    // Opens the disconnect dialog for the connected device
    private ImageView connectTab;
    /**
     * Created in initData; it reads its rows from pairedModelList and reports connect and
     * context-menu taps through its listener.
     */
    private PairedDeviceAdapter pairedDeviceAdapter;
    // A popup dialog to show that the device is not paired
    private DeviceNotPairedDialog deviceNotPairedDialog;
    /**
     * Device whose connect request is in flight, so connectDeviceFail knows which local row to
     * delete; cleared after each connect outcome.
     */
    private PairedDeviceModel connectDevice;
    /**
     * Non-null only while a connect or disconnect waits for a status event; every path that ends
     * the wait cancels and nulls it, so initCountTimer can start a fresh one.
     */
    private CountDownTimerUtils countDownTimerUtils;

    // Hide the list title if there is no other device than a connected one
    private CommonTextView listLabel;

    // The "No paired device" home page when no paired device.
    private ScrollView noPairedLayout;
    // Adding device through button
    private ButtonView noPairedAddDevice;
    /**
     * Id read from preferences in updateData; empty means no device is recorded as connected,
     * which setConnectStatus relies on.
     */
    private String connectDeviceId = "";
    /**
     * Row of the connected device loaded in updateData; the connect tab passes it to the
     * disconnect sheet and disconnectDeviceFail deletes it by its id.
     */
    private DeviceEntity connectDeviceEntity;
    /**
     * Set when the user confirms an unpair, then read by the unpair success and failure callbacks
     * to delete the matching row.
     */
    private String unpairDeviceId = "";
    /**
     * Created at the end of initData; every request and view callback in this class goes through
     * it.
     */
    private DevicePairedListPresenter devicePairedListPresenter;

    /**
     * This phone's device id, compared against the status response's appConnectingId.
     */
    private String companionId;
    /**
     * Starts as an empty list; DeviceEntityCommand.getDeviceList fills it and the adapter observes
     * it.
     */
    private MutableLiveData<List<PairedDeviceModel>> pairedModelList = new MutableLiveData<>(new ArrayList<>());
    /**
     * Subscription from the latest getDeviceList call; it is disposed before each new subscription
     * and in onDestroyView so only one feeds the list.
     */
    private Disposable deviceListDisposable;

    @Override
    protected int getLayout() {
        return R.layout.fragment_device_paired_list;
    }

    @Override
    protected void initUI(View view) {
        titleView = mRootView.findViewById(R.id.fragment_device_paired_list_title_view);
        addDevice = mRootView.findViewById(R.id.fragment_device_paired_list_connect_add_device);
        // Casts the parent to SettingRootFragment, so this fragment must be hosted inside one.
        titleView.setOnTitleLeftBtnClickListener(() -> {
            HomeActivity hActivity = (HomeActivity) getActivity();
            ((SettingRootFragment) getParentFragment()).backToSettingHomeFragment();
        });
        // Anchors the troubleshooting popup for paired devices to the title bar.
        titleView.setOnTitleRightBtnClickListener(() -> {
            showCannotConnectPairedView(titleView);
        });
        pairedDeviceRecyclerView = mRootView.findViewById(R.id.fragment_device_paired_list_connect_device_list);
        noConnectLayout = mRootView.findViewById(R.id.fragment_device_paired_list_no_connect_layout);
        connectLayout = mRootView.findViewById(R.id.fragment_device_paired_list_connect_layout);
        connectDevicename = mRootView.findViewById(R.id.fragment_device_pairing_paired_device_name);
        connectTab = mRootView.findViewById(R.id.fragment_device_paired_list_connect_tab);
        listLabel = mRootView.findViewById(R.id.fragment_device_paired_list_connect_device_list_title);
        noPairedLayout = mRootView.findViewById(R.id.fragment_device_pairing_never_paired_layout);
        noPairedAddDevice = mRootView.findViewById(R.id.fragment_device_pairing_add_device);

    }

    @Override
    protected void initListeners() {
        super.initListeners();
        addDevice.setOnClickListener(this);
        connectTab.setOnClickListener(this);
        noPairedAddDevice.setOnClickListener(this);
        // onClick has no case for this button's id, so its real handling lives here, wrapped by
        // the helper that blocks rapid repeat clicks.
        RxHelper.preventRepeatedClick(addDevice, view -> {
            if (!NetUtils.isNetworkConnected(context)) {
                showNoNetworkDialog();
            } else {
                Intent intent = new Intent(context, PairedDeviceStepOneActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        pairedDeviceAdapter = new PairedDeviceAdapter(context, this);
        pairedDeviceAdapter.observeDevices(pairedModelList);

        pairedDeviceRecyclerView.setAdapter(pairedDeviceAdapter);
        // The first redraw runs before the presenter exists; that works because updateData only
        // touches the database and views.
        setNoPairedLayout();
        pairedDeviceAdapter.setListener(new PairedDeviceAdapter.PairedDeviceListener() {
            @Override
            public void onConnect(int position, PairedDeviceModel device) {
                connectDevice = device;
                ConnectDeviceEntity connectDeviceEntity = new ConnectDeviceEntity();
                connectDeviceEntity.setCommand("CONNECT");
                connectDeviceEntity.setCompanionAppId(device.getCompanionAppId());
                connectDeviceEntity.setCompanionAppName(device.getCompanionName());
                connectDeviceEntity.setDeviceId(device.getDeviceId());

                devicePairedListPresenter.connectDevice(UserManager.getInstance().getToken(), device.getIotCommandToken(), connectDeviceEntity);
            }

            @Override
            public void onContextMenu(int position, PairedDeviceModel device) {
                showDeviceUnpairDialog(device);

            }
        });
        devicePairedListPresenter = new DevicePairedListPresenter(this, getContext());
        companionId = DeviceUtils.getDeviceId();
    }

    /**
     * With at least one paired row, hides the never-paired page, shows the title buttons and
     * refreshes the card and list. With zero rows, it also clears the stored connected id, so the
     * next updateData treats nothing as connected.
     */
    public void setNoPairedLayout() {
        if (DeviceEntityCommand.getPairedDevices() > 0) {
            noPairedLayout.setVisibility(View.GONE);
            titleView.setTitleVisibility(View.VISIBLE);
            titleView.setRightBtnVisibility(View.VISIBLE);
            updateData();
        } else {
            noPairedLayout.setVisibility(View.VISIBLE);
            titleView.setTitleVisibility(View.GONE);
            titleView.setRightBtnVisibility(View.GONE);
            SharedPreferencesUtils.put(context, "connect_device", "");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        setNoPairedLayout();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_device_paired_list_connect_tab:
                showDisconnectDialog(connectDeviceEntity);
                break;
            case R.id.fragment_device_pairing_add_device:
                if (!NetUtils.isNetworkConnected(context)) {
                    showNoNetworkDialog();
                } else {
                    Intent intent = new Intent(context, PairedDeviceStepOneActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Starts a 60000 ms countdown with 1000 ms ticks, but only if none is running. A tick value
     * under 1000 counts as a timeout: it shows a network dialog when offline or the generic error
     * dialog otherwise, dismisses the loading dialog, and cancels and nulls the timer. Exceptions
     * are printed instead of thrown.
     */
    public void initCountTimer() {
        if (countDownTimerUtils == null) {
            countDownTimerUtils = CountDownTimerUtils.getCountDownTimer();
            countDownTimerUtils.setMillisInFutureCompensation(60000L)
                    .setCountDownInterval(1000L)
                    .setTickDelegate(new CountDownTimerUtils.TickDelegate() {
                        @Override
                        public void onTick(long t) {
                            // Timed out waiting for the device status
                            if (t < 1000L) {
                                try {
                                    if (!NetUtils.isNetworkConnected(context)) {
                                        showNoNetworkDialog();
                                    } else {

                                        showErrorDialog();

                                    }
                                    fragmentComponent.getGeneralDialogPresenter().dismissLoadingDialog();
                                    countDownTimerUtils.cancel();
                                    countDownTimerUtils = null;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }).start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on the main thread. It always dismisses the loading dialog. A true status with a
     * response goes to setConnectStatus, which cancels the timer. Otherwise the timer is cancelled
     * here and only the offline case shows a dialog. The screen is redrawn in both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void deviceStatus(GrpcDeviceStatusEvent grpcEntity) {
        boolean status = grpcEntity.getDeviceStatus();
        Device.DeviceStatusResponse response = grpcEntity.getDeviceStatusResponse();
        fragmentComponent.getGeneralDialogPresenter().dismissLoadingDialog();
        if (status && response != null) {
            setConnectStatus(response);
        } else {
            if (countDownTimerUtils != null) {
                countDownTimerUtils.cancel();
                countDownTimerUtils = null;
            }
            if (!NetUtils.isNetworkConnected(context)) {
                showNoNetworkDialog();
            }
        }
        setNoPairedLayout();
    }

    /**
     * The dialog is reused and its listener replaced on each call; confirming redraws the screen,
     * because callers have usually just deleted the device's row.
     */
    private void showDeviceNotPairedDialog() {
        if (deviceNotPairedDialog == null) {
            deviceNotPairedDialog = new DeviceNotPairedDialog(context);
        }
        deviceNotPairedDialog.setClickListener(view -> {
            deviceNotPairedDialog.dismiss();
            setNoPairedLayout();
        });
        if (!deviceNotPairedDialog.isShowing()) {
            deviceNotPairedDialog.show();
        }
    }

    private DeviceUnpairDialog deviceUnpairDialog;
    private UnpairDeviceBottomDialog unpairDeviceBottomDialog;

    /**
     * Shares one bottom sheet with the disconnect flow, so the button label, icon and listener are
     * reset to unpair on every call.
     */
    private void showDeviceUnpairDialog(PairedDeviceModel pairedDeviceEntity) {
        if (unpairDeviceBottomDialog == null) {
            unpairDeviceBottomDialog = new UnpairDeviceBottomDialog(context, R.drawable.ic_context_remove, getString(R.string.device_pairing_unpair));
        } else {
            unpairDeviceBottomDialog.setUnpairBtn(getString(R.string.device_pairing_unpair), R.drawable.ic_context_remove);
        }
        unpairDeviceBottomDialog.setUnpairListener(view -> {
            unpairDeviceBottomDialog.dismiss();
            showUnpairedDialog(pairedDeviceEntity);
        });
        if (!unpairDeviceBottomDialog.isShowing()) {
            unpairDeviceBottomDialog.show();
        }
    }


    /**
     * Appends "?" to the device name for the prompt. Confirming records the device id and sends an
     * UNPAIR command; the dialog stays open until an unpair callback dismisses it.
     */
    private void showUnpairedDialog(PairedDeviceModel pairedDeviceEntity) {
        if (deviceUnpairDialog == null) {
            deviceUnpairDialog = new DeviceUnpairDialog(context, pairedDeviceEntity.getDeviceName() + "?");
        } else if (deviceUnpairDialog != null) {
            deviceUnpairDialog.setName(pairedDeviceEntity.getDeviceName() + "?");
        }
        deviceUnpairDialog.setClicklistener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unpairDeviceId = pairedDeviceEntity.getDeviceId();
                UnpairDeviceEntity unpairDevice = new UnpairDeviceEntity();

                unpairDevice.setCommand("UNPAIR");
                unpairDevice.setCompanionAppId(pairedDeviceEntity.getCompanionAppId());
                unpairDevice.setDeviceId(pairedDeviceEntity.getDeviceId());


                devicePairedListPresenter.unpairDevice(UserManager.getInstance().getToken(), pairedDeviceEntity.getIotCommandToken(), unpairDevice);

            }
        });

        if (!deviceUnpairDialog.isShowing()) {
            deviceUnpairDialog.show();
        }
    }

    /**
     * Relabels the shared sheet for disconnect and sends a DISCONNECT command with the connected
     * row's ids and token; the disconnect callbacks close the sheet, not this listener.
     */
    private void showDisconnectDialog(DeviceEntity deviceEntity) {

        if (unpairDeviceBottomDialog == null) {
            unpairDeviceBottomDialog = new UnpairDeviceBottomDialog(context, R.drawable.ic_context_disconnect, getString(R.string.device_pairing_disconnect));
        } else {
            unpairDeviceBottomDialog.setUnpairBtn(getString(R.string.device_pairing_disconnect), R.drawable.ic_context_disconnect);
        }
        unpairDeviceBottomDialog.setUnpairListener(view -> {

            DisconnectDeviceEntity disconnectDeviceEntity = new DisconnectDeviceEntity();

            disconnectDeviceEntity.setCommand("DISCONNECT");
            disconnectDeviceEntity.setCompanionAppId(deviceEntity.getCompanionAppId());
            disconnectDeviceEntity.setDeviceId(deviceEntity.getDeviceId());
            disconnectDeviceEntity.setCompanionAppName(deviceEntity.getCompanionName());

            devicePairedListPresenter.disConnectDevice(UserManager.getInstance().getToken(), deviceEntity.getIotCommandToken(), disconnectDeviceEntity);
        });
        if (!unpairDeviceBottomDialog.isShowing()) {
            unpairDeviceBottomDialog.show();
        }
    }

    private void showNoNetworkDialog() {

        fragmentComponent.getGeneralDialogPresenter().showNetworkErrorDialog(R.drawable.ic_settings_internet, context.getString(R.string.network_error_title),
                context.getString(R.string.network_error_content),
                context.getString(R.string.ok_upper_case));

    }


    private CannotConnectPopupWindow cannotConnectPopupWindow;
    private CannotConnectPairePopupWindow cannotConnectPairePopupWindow;

    private void showCannotConnectView(View anchor) {
        initCannotConnectView();
        cannotConnectPopupWindow.show(anchor);
    }

    /**
     * Builds the popup lazily; the dismiss listener nulls the field, so the next show creates a
     * new popup.
     */
    private void initCannotConnectView() {
        if (cannotConnectPopupWindow != null) {
            return;
        }
        cannotConnectPopupWindow = new CannotConnectPopupWindow(context);
        cannotConnectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cannotConnectPopupWindow = null;
            }
        });
    }

    private void showCannotConnectPairedView(View anchor) {
        initCannotConnectPairedView();
        cannotConnectPairePopupWindow.show(anchor);
    }

    /**
     * Same lazy build-and-null cycle as initCannotConnectView, for the paired-device
     * troubleshooting popup.
     */
    private void initCannotConnectPairedView() {
        if (cannotConnectPairePopupWindow != null) {
            return;
        }
        cannotConnectPairePopupWindow = new CannotConnectPairePopupWindow(context);
        cannotConnectPairePopupWindow.setOnDismissListener(() -> {
            cannotConnectPairePopupWindow = null;
        });
    }

    @Override
    public void showNoNetWorkDialog() {
        fragmentComponent.getGeneralDialogPresenter().showNetworkErrorDialog(R.drawable.ic_settings_internet, context.getString(R.string.network_error_title),
                context.getString(R.string.network_error_content),
                context.getString(R.string.ok_upper_case));
    }

    /**
     * The loading dialog shown here stays up until a callback, a status event or a timer timeout
     * dismisses it.
     */
    @Override
    public void showloadingView() {
        fragmentComponent.getGeneralDialogPresenter().showLoadingDialog();
    }

    /**
     * When the gRPC service is up, the loading dialog stays and the timer waits for a status
     * event. Without the service, it shows a network dialog when offline or the troubleshooting
     * popup on the title bar.
     */
    @Override
    public void connectDeviceSuccess() {
        connectDevice = null;
        if (GrpcUtil.getInstance().mService != null) {
            initCountTimer();
        } else {
            fragmentComponent.getGeneralDialogPresenter().dismissLoadingDialog();
            if (!NetUtils.isNetworkConnected(context)) {
                showNoNetworkDialog();
            } else {
                showCannotConnectView(titleView);
            }

        }
    }

    @Override
    public void connectDeviceFail(int bizCode, String errMsg) {
        fragmentComponent.getGeneralDialogPresenter().dismissLoadingDialog();
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
        // 80013: the device is not paired with this app
        if (bizCode == 80013) {
            showDeviceNotPairedDialog();
            if (connectDevice != null) {
                LogUtils.Jack("connectDevice==" + connectDevice.getDeviceId());
                DeviceEntityCommand.deleteDeviceByDeviceId(connectDevice.getDeviceId());
            }
        } else {
            if (!NetUtils.isNetworkConnected(context)) {
                showNoNetworkDialog();
            } else {

                showCannotConnectView(titleView);
            }
        }
        connectDevice = null;
    }

    @Override
    public void disconnectDeviceSuccess() {
        unpairDeviceBottomDialog.dismiss();

        if (GrpcUtil.getInstance().mService != null) {
            initCountTimer();
        } else {
            fragmentComponent.getGeneralDialogPresenter().dismissLoadingDialog();
            if (!NetUtils.isNetworkConnected(context)) {
                showNoNetworkDialog();
            } else {
                showErrorDialog();
            }
        }
    }

    @Override
    public void disconnectDeviceFail(int bizCode, String errMsg) {
        fragmentComponent.getGeneralDialogPresenter().dismissLoadingDialog();
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
        if (bizCode == 80013) {
            showDeviceNotPairedDialog();
            SharedPreferencesUtils.put(context, "connect_device", "");
            DeviceEntityCommand.deleteDeviceByDeviceId(connectDeviceEntity.getDeviceId());
        } else {
            ToastUtils.showShort(getContext(), errMsg);
        }
        connectDevice = null;
        unpairDeviceBottomDialog.dismiss();

    }

    @Override
    public void unpairDeviceSuccess() {
        DeviceEntityCommand.deleteDeviceByDeviceId(unpairDeviceId);
        unpairDeviceId = "";
        fragmentComponent.getGeneralDialogPresenter().dismissLoadingDialog();
        deviceUnpairDialog.dismiss();
        setNoPairedLayout();

    }

    @Override
    public void unpairDeviceFail(int bizCode, String errMsg) {
        fragmentComponent.getGeneralDialogPresenter().dismissLoadingDialog();
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
        if (bizCode == 80013) {
            showDeviceNotPairedDialog();
            DeviceEntityCommand.deleteDeviceByDeviceId(unpairDeviceId);
        } else {
            ToastUtils.showShort(getContext(), errMsg);
        }
        deviceUnpairDialog.dismiss();
    }


    private void showErrorDialog() {
        fragmentComponent.getGeneralDialogPresenter().showErrorDialog(R.drawable.placeholder_failed, getString(R.string.error_title),
                getString(R.string.error_content),
                getString(R.string.ok_upper_case));
    }

    /**
     * Cancels any wait. It checks the response only when no device is stored as connected. For
     * example, with an empty stored id, an appConnectingId equal to companionId, a status of
     * "CONNECT" and no local row for the device id, it shows the not-paired dialog. A null
     * response skips the redraw.
     */
    public void setConnectStatus(Device.DeviceStatusResponse deviceStatusResponse) {
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
        DeviceEntity deviceEntity;
        if (deviceStatusResponse != null) {
            if (connectDeviceId.isEmpty()) {
                deviceEntity = DeviceEntityCommand.queryDeviceByDeviceId(deviceStatusResponse.getDeviceId());
                if (deviceStatusResponse.getAppConnectingId().equals(companionId) && deviceStatusResponse.getIotConnectionStatus().equals("CONNECT") && deviceEntity == null) {
                    showDeviceNotPairedDialog();
                }
            }
            setNoPairedLayout();
        }
    }

    /**
     * An empty stored id shows the no-connect layout; otherwise the connected card shows the
     * device name. The list subscription is then replaced, and the list label is hidden when
     * getShowDevices for that id returns zero or less.
     */
    private void updateData() {
        connectDeviceId = (String) SharedPreferencesUtils.get(context, "connect_device", "");
        if (connectDeviceId.isEmpty()) {
            noConnectLayout.setVisibility(View.VISIBLE);
            connectLayout.setVisibility(View.GONE);

        } else {
            noConnectLayout.setVisibility(View.GONE);
            connectLayout.setVisibility(View.VISIBLE);
            connectDeviceEntity = DeviceEntityCommand.queryDeviceByDeviceId(connectDeviceId);
            // Displays the queried device's name, or the stored device id when no row is found.
            connectDevicename.setText(connectDeviceEntity != null ? connectDeviceEntity.getDeviceName() : connectDeviceId);
        }

        if (deviceListDisposable != null) {
            deviceListDisposable.dispose();
        }
        deviceListDisposable = DeviceEntityCommand.getDeviceList(pairedModelList, connectDeviceId);
        if (DeviceEntityCommand.getShowDevices(connectDeviceId) <= 0) {
            listLabel.setVisibility(View.GONE);
        } else {
            listLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (deviceListDisposable != null) {
            deviceListDisposable.dispose();
        }
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
