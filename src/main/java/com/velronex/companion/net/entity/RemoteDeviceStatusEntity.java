/*
 * Serializable snapshot of a remote device's status: its id and custom name, the connecting app's
 * id, a connection status string, a timestamp, and further info and command strings. Each value is
 * stored and returned exactly as given.
 */
package com.velronex.companion.net.entity;

import java.io.Serializable;

public class RemoteDeviceStatusEntity implements Serializable {
    private String appConnectingId;
    /**
     * The capitalized fields are assigned without this in the setters, because the lowercase
     * parameters do not shadow them.
     */
    private String DeviceId;
    private String DeviceCustomName;
    private String iotConnectionStatus;
    /**
     * Primitive, so it reads 0 until it is set; nothing here fixes its unit.
     */
    private long timestamp;
    private String gaInfo;
    private String extraInfo;
    /**
     * Stored as given; nothing here checks or converts it.
     */
    private String hexCommand;

    public String getAppConnectingId() {
        return appConnectingId;
    }

    public String getDeviceCustomName() {
        return DeviceCustomName;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getGaInfo() {
        return gaInfo;
    }

    public String getHexCommand() {
        return hexCommand;
    }

    public String getIotConnectionStatus() {
        return iotConnectionStatus;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAppConnectingId(String appConnectingId) {
        this.appConnectingId = appConnectingId;
    }

    public void setDeviceCustomName(String deviceCustomName) {
        DeviceCustomName = deviceCustomName;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setGaInfo(String gaInfo) {
        this.gaInfo = gaInfo;
    }

    public void setHexCommand(String hexCommand) {
        this.hexCommand = hexCommand;
    }

    public void setIotConnectionStatus(String iotConnectionStatus) {
        this.iotConnectionStatus = iotConnectionStatus;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
