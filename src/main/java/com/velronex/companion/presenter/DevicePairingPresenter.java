/*
 * Sends device pairing and device connect requests and reports their results to a
 * DevicePairingView. Both methods first check NetUtils.isNetworkConnected. When that is false, the
 * view's noNetWorkConnect is called and no request is sent; otherwise the loading view is shown
 * and NetUserProxy is called with the access token. The callbacks route success and failure back
 * to the view, and failures carry the numeric code and error text.
 */
package com.velronex.companion.presenter;

import android.content.Context;

import com.velronex.companion.net.proxy.NetUserProxy;
import com.velronex.companion.presenter.viewLayer.DevicePairingView;
import com.dalrodor.library.net.entity.ConnectDeviceEntity;
import com.dalrodor.library.net.entity.PairDeviceEntity;
import com.dalrodor.library.net.entity.PairDeviceResponseEntity;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.util.LogUtils;
import com.dalrodor.library.util.NetUtils;

public class DevicePairingPresenter implements IBasePresenter {

    private Context context;
    /**
     * Final, so the null checks in the callbacks only matter if the presenter was constructed with
     * a null view.
     */
    private final DevicePairingView devicePairingView;

    public DevicePairingPresenter(DevicePairingView devicePairingView, Context context) {
        this.devicePairingView = devicePairingView;
        this.context = context;
    }

    public void pairingDevice(String accessToken, PairDeviceEntity pairDeviceEntity) {
        boolean isConnected = NetUtils.isNetworkConnected(context);
        if (!isConnected) {
            devicePairingView.noNetWorkConnect();
        } else {
            devicePairingView.showLoadingView();
            NetUserProxy.pairDevice(accessToken, pairDeviceEntity, new OnCallBack<PairDeviceResponseEntity>() {

                @Override
                public void onResponse(String code, PairDeviceResponseEntity pairDeviceResponseEntity) {
                    // A response whose entity is null reaches neither pairingDevioceSuccess nor
                    // pairingDeviceFail, so the view gets no further call for that request.
                    if (pairDeviceResponseEntity != null) {
                        if (devicePairingView != null) {
                            devicePairingView.pairingDevioceSuccess(pairDeviceResponseEntity);
                        }
                    }
                }

                @Override
                public void onFailure(int code, String error) {
                    if (devicePairingView != null) {
                        devicePairingView.pairingDeviceFail(code, error);
                    }
                }
            });
        }
    }

    /**
     * Unlike pairingDevice, this request also needs the device serial number, which is sent
     * alongside the connect entity.
     */
    public void connectDevice(String accessToken, String serialNo, ConnectDeviceEntity connectDeviceEntity) {
        boolean isConnected = NetUtils.isNetworkConnected(context);
        if (!isConnected) {
            devicePairingView.noNetWorkConnect();
        } else {
            devicePairingView.showLoadingView();
            NetUserProxy.connectDevice(accessToken, serialNo, connectDeviceEntity, new OnCallBack<String>() {
                @Override
                public void onResponse(String code, String data) {
                    if (devicePairingView != null) {
                        devicePairingView.connectDeviceSuccess();
                    }
                }

                @Override
                public void onFailure(int code, String error) {
                    // Only the connect failure is logged; pairing failures go straight to the
                    // view.
                    LogUtils.Jack("errorCode==" + code + "   error==" + error);
                    if (devicePairingView != null) {
                        devicePairingView.connectDeviceFail(code, error);
                    }
                }
            });
        }
    }
}
