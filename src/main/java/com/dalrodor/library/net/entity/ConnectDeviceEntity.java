/*
 * Mutable holder for the four string values of a device connect message: a command, the companion
 * app's id and name, and the device id. Each getter returns exactly what its setter stored, and
 * every field starts as null.
 */
package com.dalrodor.library.net.entity;

public class ConnectDeviceEntity {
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

    public String getCompanionAppName() {
        return CompanionAppName;
    }

    public void setCompanionAppName(String companionAppName) {
        CompanionAppName = companionAppName;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }
}
