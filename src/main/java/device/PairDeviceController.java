/*
 * Sends pair and connect requests for a device to the companion user API and reports the results
 * to a PairView that can be detached. Both methods check network availability with the application
 * context, show loading, enqueue the request, and route success or failure to the view. Every view
 * call is guarded because detach may clear the view while a request is still running.
 */
package device;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.entity.ConnectDeviceEntity;
import com.velronex.companion.net.entity.PairDeviceEntity;
import com.velronex.companion.net.entity.PairDeviceResponseEntity;
import com.velronex.companion.net.model.ConnectDeviceModel;
import com.velronex.companion.net.model.PairDeviceModel;

import app.util.Logger;
import network.NetworkUtils;

import api.ApiClient;

import app.callback.ApiCallbackWrapper;
import http.ResponseCallback;

import contract.PairView;

/**
 * 有关绑定MC设备的业务逻辑处理类
 */
public class PairDeviceController {

    /**
     * Cleared by detach, so every access below checks for null.
     */
    public PairView view;

    public PairDeviceController(PairView view) {
        this.view = view;
    }

    /**
     * 删除View对象
     */
    public void detach() {
        // Requests already enqueued are not cancelled; their callbacks later find a null view and
        // do nothing.
        this.view = null;
    }

    /**
     * 绑定MC
     */
    public void pairDevice(PairDeviceEntity pairDeviceEntity) {
        // When offline no request is sent, and only onNoNetwork reaches the view.
        if (NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
            if (view != null) {
                view.showLoading();
            }

            ApiClient.getInstance()
                    .create(CompanionAppUserApiService.class)
                    .pairDevice(new PairDeviceModel.Request(pairDeviceEntity))
                    .enqueue(new ApiCallbackWrapper<>(new ResponseCallback<PairDeviceResponseEntity>() {
                        @Override
                        public void onResponse(String url, PairDeviceResponseEntity data) {
                            // A null body is reported through onPairFailure so the view always
                            // hears an outcome.
                            if (data != null) {
                                if (view != null) {
                                    view.onPairSuccess(data);
                                }
                            } else {
                                if (view != null) {
                                    // The code -1 and this message are supplied locally, not taken
                                    // from the server.
                                    view.onPairFailure(-1, "Empty pair response");
                                }
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String error) {
                            if (view != null) {
                                view.onPairFailure(errorCode, error);
                            }
                        }
                    }));
        } else {
            if (view != null) {
                view.onNoNetwork();
            }
        }
    }

    /**
     * 连接和MC的连接
     */
    public void connectDevice(String userId, String pairToken, ConnectDeviceEntity connectDeviceEntity) {
        if (NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
            if (view != null) {
                view.showLoading();
            }

            ApiClient.getInstance()
                    .create(CompanionAppUserApiService.class)
                    .connectDevice(pairToken, new ConnectDeviceModel.Request(connectDeviceEntity))
                    .enqueue(new ApiCallbackWrapper<>(new ResponseCallback<String>() {
                        @Override
                        public void onResponse(String url, String data) {
                            // The String body is ignored; reaching onResponse alone means the
                            // connection succeeded.
                            if (view != null) {
                                view.onConnectSuccess();
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String error) {
                            // Failures are logged and then forwarded unchanged.
                            Logger.error("errorCode==" + errorCode + "   error==" + error);

                            if (view != null) {
                                view.onConnectFailure(errorCode, error);
                            }
                        }
                    }));
        } else {
            if (view != null) {
                view.onNoNetwork();
            }
        }
    }

}
