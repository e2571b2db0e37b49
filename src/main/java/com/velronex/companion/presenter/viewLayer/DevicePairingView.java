/*
 * Callbacks for a pairing screen: loading and no-network signals, connect success or failure, and
 * pairing success with the server's response entity or failure with code and description.
 */
package com.velronex.companion.presenter.viewLayer;

import com.dalrodor.library.net.entity.PairDeviceResponseEntity;

public interface DevicePairingView extends IBaseView {

    void showLoadingView();

    void  noNetWorkConnect();

    void connectDeviceSuccess();

    void connectDeviceFail(int errorCode, String description);

    void pairingDevioceSuccess(PairDeviceResponseEntity pairDeviceResponseEntity);
    void pairingDeviceFail(int errorCode, String description);

}
