/*
 * Holds a device id and an IoT command token, two strings that stay null until a setter or mapper
 * fills them.
 */
package com.dalrodor.library.net.entity;

public class PairDeviceResponseEntity {
    private String DeviceId;
    private String IotCommandToken;

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public String getIotCommandToken() {
        return IotCommandToken;
    }

    public void setIotCommandToken(String iotCommandToken) {
        IotCommandToken = iotCommandToken;
    }
}
