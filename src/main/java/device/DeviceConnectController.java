/*
 * Sends connect, disconnect and unpair requests for a device to the companion user API and reports
 * each outcome to a ConnectView. Each method first checks connectivity with the stored context.
 * When offline it calls onNoNetwork. Otherwise it shows loading, enqueues the request with the
 * pair token, and routes the wrapped success or failure callback to the matching view method. None
 * of the three methods uses the userId argument.
 */
package device;

import android.content.Context;

import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.entity.ConnectDeviceEntity;
import com.velronex.companion.net.entity.DisconnectDeviceEntity;
import com.velronex.companion.net.entity.UnpairDeviceEntity;
import com.velronex.companion.net.model.ConnectDeviceModel;
import com.velronex.companion.net.model.DisconnectDeviceModel;
import com.velronex.companion.net.model.UnpairDeviceModel;

import app.util.Logger;

import api.ApiClient;

import app.callback.ApiCallbackWrapper;
import http.ResponseCallback;

import network.NetworkUtils;

import contract.ConnectView;

public class DeviceConnectController {

    public ConnectView view;

    public Context context;

    /**
     * The view is used without a null check before each request is sent, so it must be non-null
     * when a method is called; only the asynchronous callbacks guard against null.
     */
    public DeviceConnectController(ConnectView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void connectDevice2(String userId, String pairToken, ConnectDeviceEntity connectDeviceEntity) {
        if (NetworkUtils.isConnected(context)) {
            view.showLoading();
            // The call is asynchronous. The pair token is passed as its own argument beside the
            // request body, which wraps the entity.
            ApiClient.getInstance()
                    .create(CompanionAppUserApiService.class)
                    .connectDevice(pairToken, new ConnectDeviceModel.Request(connectDeviceEntity))
                    .enqueue(new ApiCallbackWrapper<>(new ResponseCallback<String>() {
                        @Override
                        public void onResponse(String url, String data) {

                            // The String body is ignored; reaching onResponse alone counts as
                            // connected.
                            if (view != null) {
                                view.onConnectSuccess();
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String error) {

                            if (view != null) {
                                // The error code and message reach the view unchanged.
                                view.onConnectFailure(errorCode, error);
                            }
                        }
                    }));
        } else {
            // When offline no request is sent and showLoading is never called, so the view has no
            // loading state to clear.
            view.onNoNetwork();
        }
    }

    /**
     * 断开和MC的连接
     */
    public void disconnectDevice2(String userId, String pairToken, DisconnectDeviceEntity disconnectDeviceEntity) {
        if (NetworkUtils.isConnected(context)) {
            view.showLoading();
            ApiClient.getInstance()
                    .create(CompanionAppUserApiService.class)
                    .disconnectDevice(pairToken, new DisconnectDeviceModel.Request(disconnectDeviceEntity))
                    .enqueue(new ApiCallbackWrapper<>(new ResponseCallback<String>() {
                        @Override
                        public void onResponse(String url, String data) {
                            if (view != null) {
                                view.onDisconnectSuccess();
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String error) {
                           // Disconnect failures are logged before the view is told; connect
                           // failures in this class are not logged.
                           Logger.error("errorCode==" + errorCode + "   error==" + error);
                            if (view != null) {
                                view.onDisconnectFailure(errorCode, error);
                            }
                        }
                    }));
        } else {
            view.onNoNetwork();
        }
    }

    /**
     * 删除绑定关系
     */
    public void unpairDevice2(String userId, String pairToken, UnpairDeviceEntity unpairDeviceEntity) {
        if (NetworkUtils.isConnected(context)) {
            view.showLoading();
            ApiClient.getInstance()
                    .create(CompanionAppUserApiService.class)
                    .unpairDevice(pairToken, new UnpairDeviceModel.Request(unpairDeviceEntity))
                    .enqueue(new ApiCallbackWrapper<>(new ResponseCallback<String>() {
                        @Override
                        public void onResponse(String url, String data) {

                            if (view != null) {
                                view.onUnpairSuccess();
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String error) {
                            Logger.error("errorCode==" + errorCode + "   error==" + error);

                            if (view != null) {
                                view.onUnpairFailure(errorCode, error);
                            }
                        }
                    }));
        } else {
            view.onNoNetwork();
        }
    }

}
