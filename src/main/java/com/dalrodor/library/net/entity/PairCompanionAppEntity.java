/*
 * Carries a companion app pairing message: a command, the plain companion app id and device id,
 * and a second pair of ids in the AES-named fields. The class performs no encryption itself; the
 * AES fields hold whatever string the caller sets, and every field stays null until set.
 */
package com.dalrodor.library.net.entity;

public class PairCompanionAppEntity {
    private String Command;
    private String CompanionAppId;
    private String DeviceId;
    private String AESCompanionAppId;
    private String AESDeviceId;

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

    public String getAESCompanionAppId() {
        return AESCompanionAppId;
    }

    public void setAESCompanionAppId(String AESCompanionAppId) {
        this.AESCompanionAppId = AESCompanionAppId;
    }

    public String getAESDeviceId() {
        return AESDeviceId;
    }

    public void setAESDeviceId(String AESDeviceId) {
        this.AESDeviceId = AESDeviceId;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }
}
