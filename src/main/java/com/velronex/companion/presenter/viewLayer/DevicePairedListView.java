/*
 * Callbacks for a paired-device list screen: a loading signal, a no-network prompt, and success or
 * failure, with code and description, for connect, unpair and disconnect.
 */
package com.velronex.companion.presenter.viewLayer;

public interface DevicePairedListView {

    void showloadingView();

    void connectDeviceSuccess();

    void connectDeviceFail(int errorCode, String description);


    void unpairDeviceSuccess();

    void unpairDeviceFail(int errorCode, String description);


    void showNoNetWorkDialog();


    void disconnectDeviceSuccess();

    void disconnectDeviceFail(int errorCode, String description);


}
