/*
 * Has the same four string fields as ConnectDeviceEntity (command, device id, companion app id and
 * name), used for a disconnect request. All start null and are stored unchecked. The capitalised
 * field names let each setter assign without this, because the parameters are lower-case.
 */
package com.velronex.companion.net.entity;

public class DisconnectDeviceEntity {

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
