/*
 * Mutable holder for a device disconnect message with the same four string values as the connect
 * message: command, companion app id and name, and device id. No checks are made, so unset fields
 * stay null.
 */
package com.dalrodor.library.net.entity;

public class DisconnectDeviceEntity {
    private String Command;
    private String CompanionAppId;
    private String CompanionAppName;
    private String DeviceId;

    public String getCommand() {
        return Command;
    }

    public void setCommand(String command) {
        Command = command;
    }

    public String getCompanionAppId() {
        return CompanionAppId;
    }

    public void setCompanionAppId(String companionAppId) {
        CompanionAppId = companionAppId;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public String getCompanionAppName() {
        return CompanionAppName;
    }

    public void setCompanionAppName(String companionAppName) {
        CompanionAppName = companionAppName;
    }
}
