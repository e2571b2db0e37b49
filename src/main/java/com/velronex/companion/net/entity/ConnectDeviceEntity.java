/*
 * Holds the four strings of a connect request: command, device id, companion app id and companion
 * app name. There is no validation, and each field is null until its setter runs. The field names
 * are capitalised while the setter parameters are not, so each setter assigns without needing
 * this.
 */
package com.velronex.companion.net.entity;

public class ConnectDeviceEntity {

    private String Command;
    private String DeviceId;
    private String CompanionAppId;
    private String CompanionAppName;

    public String getCommand() {
        return Command;
    }

    public String getCompanionAppId() {
        return CompanionAppId;
    }

    public String getCompanionAppName() {
        return CompanionAppName;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setCommand(String command) {
        Command = command;
    }

    public void setCompanionAppId(String companionAppId) {
        CompanionAppId = companionAppId;
    }

    public void setCompanionAppName(String companionAppName) {
        CompanionAppName = companionAppName;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }
}
