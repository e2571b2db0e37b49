/*
 * Carries an unpair message in three strings: command, companion app id and device id. Unlike the
 * connect and disconnect holders, it has no companion app name field.
 */
package com.dalrodor.library.net.entity;

public class UnpairDeviceEntity {
    private String Command;
    private String CompanionAppId;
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
}
