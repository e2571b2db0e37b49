/*
 * Sends connect, disconnect and unpair requests for an already paired device and reports each
 * outcome to a DevicePairedListView. Each of the three methods follows the same order. It checks
 * connectivity with WifiUtils.isRealConnected, and if that fails it shows the no-network dialog
 * and stops. Otherwise it shows the loading view and sends the request through NetUserProxy with
 * the caller's access token and serial number. The asynchronous callback then maps onResponse to
 * the view's success method, and onFailure to its fail method with the error code and message.
 */
package com.velronex.companion.presenter;

import android.content.Context;

import com.velronex.companion.net.proxy.NetUserProxy;
import com.velronex.companion.presenter.viewLayer.DevicePairedListView;
import com.dalrodor.library.net.entity.ConnectDeviceEntity;
import com.dalrodor.library.net.entity.DisconnectDeviceEntity;
import com.dalrodor.library.net.entity.UnpairDeviceEntity;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.util.LogUtils;
import com.dalrodor.library.util.receiver.wifi.WifiUtils;

public class DevicePairedListPresenter implements IBasePresenter {

    /**
     * Used only for the connectivity check that opens each method.
     */
    private Context context;
    private DevicePairedListView devicePairedListView;

    public DevicePairedListPresenter(DevicePairedListView devicePairedListView, Context context) {
        this.devicePairedListView = devicePairedListView;
        this.context = context;
    }

    /**
     * Success is signalled by onResponse being called at all; the response code and data string
     * are not read, so the view receives no payload.
     */
    public void connectDevice(String accessToken, String serialNo, ConnectDeviceEntity connectDeviceEntity) {
        boolean isConnected = WifiUtils.isRealConnected(context);
        if (!isConnected) {
            devicePairedListView.showNoNetWorkDialog();
        } else {
            devicePairedListView.showloadingView();
            NetUserProxy.connectDevice(accessToken, serialNo, connectDeviceEntity, new OnCallBack<String>() {
                @Override
                public void onResponse(String code, String data) {
                    // The null check covers only the asynchronous path; the no-network and loading
                    // calls above use the view directly, so it must be set whenever a method here
                    // is called.
                    if (devicePairedListView != null) {
                        devicePairedListView.connectDeviceSuccess();
                    }
                }

                @Override
                public void onFailure(int code, String error) {
                    if (devicePairedListView != null) {
                        devicePairedListView.connectDeviceFail(code, error);
                    }
                }
            });
        }
    }

    public void disConnectDevice(String accessToken, String serialNo, DisconnectDeviceEntity disconnectDeviceEntity) {
        boolean isConnected = WifiUtils.isRealConnected(context);
        if (!isConnected) {
            devicePairedListView.showNoNetWorkDialog();
        } else {
            devicePairedListView.showloadingView();
            NetUserProxy.disconnectDevice(accessToken, serialNo, disconnectDeviceEntity, new OnCallBack<String>() {
                @Override
                public void onResponse(String code, String data) {
                    if (devicePairedListView != null) {
                        devicePairedListView.disconnectDeviceSuccess();
                    }
                }

                @Override
                public void onFailure(int code, String error) {
                    // Disconnect and unpair failures are logged before the view hears of them;
                    // connectDevice passes its failure on without logging.
                    LogUtils.Jack("errorCode==" + code + "   error==" + error);
                    if (devicePairedListView != null) {
                        devicePairedListView.disconnectDeviceFail(code, error);
                    }
                }
            });
        }
    }

    /**
     * Nothing here hides the loading view; after showloadingView, the next call this request makes
     * on the view is unpairDeviceSuccess or unpairDeviceFail.
     */
    public void unpairDevice(String accessToken, String serialNo, UnpairDeviceEntity unpairDeviceEntity) {
        boolean isConnected = WifiUtils.isRealConnected(context);
        if (!isConnected) {
            devicePairedListView.showNoNetWorkDialog();
        } else {
            devicePairedListView.showloadingView();
            NetUserProxy.unpairDevice(accessToken, serialNo, unpairDeviceEntity, new OnCallBack<String>() {
                @Override
                public void onResponse(String code, String data) {
                    if (devicePairedListView != null) {
                        devicePairedListView.unpairDeviceSuccess();
                    }
                }

                @Override
                public void onFailure(int code, String error) {
                    LogUtils.Jack("errorCode==" + code + "   error==" + error);
                    if (devicePairedListView != null) {
                        devicePairedListView.unpairDeviceFail(code, error);
                    }
                }
            });
        }
    }
}
