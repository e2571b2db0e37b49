/*
 * Holds a companion-app pairing request: a command, the plain device and companion app ids, and
 * two strings named AESDeviceId and AESCompanionAppId. Nothing here encrypts, decodes or checks
 * any of them. Each is stored and returned as the caller set it, starting null.
 */
package com.velronex.companion.net.entity;

public class PairCompanionAppEntity {
    private String Command;
    private String DeviceId;
    private String CompanionAppId;
    private String AESDeviceId;
    private String AESCompanionAppId;

    public String getAESCompanionAppId() {
        return AESCompanionAppId;
    }

    public String getAESDeviceId() {
        return AESDeviceId;
    }

    public String getCommand() {
        return Command;
    }

    public String getCompanionAppId() {
        return CompanionAppId;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setAESCompanionAppId(String AESCompanionAppId) {
        this.AESCompanionAppId = AESCompanionAppId;
    }

    public void setAESDeviceId(String AESDeviceId) {
        this.AESDeviceId = AESDeviceId;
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
