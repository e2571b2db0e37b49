/*
 * An event that carries one mutable boolean device status, set in the constructor and changeable
 * through its setter.
 */
package com.velronex.companion.event;

public class DeviceDisconnectEvent {
    private boolean deviceStatus;

    public DeviceDisconnectEvent(boolean deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public boolean isDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(boolean deviceStatus) {
        this.deviceStatus = deviceStatus;
    }
}
