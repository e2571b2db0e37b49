/*
 * An event that carries a device status flag, an optional gRPC DeviceStatusResponse and a
 * change-device flag. The constructors let callers leave out the response, which then stays null.
 */
package com.velronex.companion.event;

import com.velronex.grpc.status.server.Device;

public class GrpcDeviceStatusEvent {
    private boolean deviceStatus;
    private Device.DeviceStatusResponse deviceStatusResponse;

    public GrpcDeviceStatusEvent() {
    }

    public GrpcDeviceStatusEvent(boolean deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public GrpcDeviceStatusEvent(boolean deviceStatus, Device.DeviceStatusResponse deviceStatusResponse) {
        this.deviceStatus = deviceStatus;
        this.deviceStatusResponse = deviceStatusResponse;
    }

    /**
     * getDeviceStatus and isDeviceStatus both return the same field.
     */
    public boolean getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(boolean deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public Device.DeviceStatusResponse getDeviceStatusResponse() {
        return deviceStatusResponse;
    }

    public void setDeviceStatusResponse(Device.DeviceStatusResponse deviceStatusResponse) {
        this.deviceStatusResponse = deviceStatusResponse;
    }

    /**
     * Only setChangeDevice writes this field, so it is false for every instance until that setter
     * is called.
     */
    private boolean isChangeDevice;

    public boolean isDeviceStatus() {
        return deviceStatus;
    }

    public boolean isChangeDevice() {
        return isChangeDevice;
    }

    public void setChangeDevice(boolean changeDevice) {
        isChangeDevice = changeDevice;
    }
}
