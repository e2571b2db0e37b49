/*
 * Holds a pairing response: a device id and an IotCommandToken string. Each is stored and returned
 * unchanged and is null until set.
 */
package com.velronex.companion.net.entity;

public class PairDeviceResponseEntity {

    private String DeviceId;
    private String IotCommandToken;

    public String getDeviceId() {
        return DeviceId;
    }

    public String getIotCommandToken() {
        return IotCommandToken;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setIotCommandToken(String iotCommandToken) {
        IotCommandToken = iotCommandToken;
    }
}
