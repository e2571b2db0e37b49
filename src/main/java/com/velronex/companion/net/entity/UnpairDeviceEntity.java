/*
 * Carries an unpair request made of a command string, the companion app id and the device id.
 */
package com.velronex.companion.net.entity;

public class UnpairDeviceEntity {

    /**
     * The field names are capitalized, and the setters assign them without this because the
     * lowercase parameters do not shadow them.
     */
    private String Command;

    private String CompanionAppId;

    private String DeviceId;

    public String getCommand() {
        return Command;
    }

    public String getCompanionAppId() {
        return CompanionAppId;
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

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }
}
