/*
 * Pairs a device id with an integer error code. Both are set once in the constructor and there are
 * no setters, so an instance never changes after it is built.
 */
package com.velronex.companion.entity;

public class DeviceErrorEntity {
    private String deviceId;
    private int errorCode;

    public DeviceErrorEntity(String deviceId, int errorCode) {
        this.deviceId = deviceId;
        this.errorCode = errorCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getErrorCode() {
        return errorCode;
    }

}
