/*
 * Device-pairing request holding a command, device id, companion app name and id, AESDeviceID,
 * AESCompanionAppID and a ParingRecord string. Unlike PairCompanionAppEntity, it spells the id
 * suffixes as ID (AESDeviceID, CompanionAppID, AESCompanionAppID), while DeviceId keeps Id. Its
 * accessor names therefore differ from the other class's, and callers must match each spelling
 * exactly.
 */
package com.velronex.companion.net.entity;

public class PairDeviceEntity {
    private String Command;
    private String DeviceId;
    private String AESDeviceID;
    private String CompanionAppName;
    private String CompanionAppID;
    private String AESCompanionAppID;
    /**
     * ParingRecord is spelled the same way in its field, getter and setter, so renaming one means
     * renaming all three.
     */
    private String ParingRecord;

    public String getAESCompanionAppID() {
        return AESCompanionAppID;
    }

    public String getAESDeviceID() {
        return AESDeviceID;
    }

    public String getCommand() {
        return Command;
    }

    public String getCompanionAppID() {
        return CompanionAppID;
    }

    public String getCompanionAppName() {
        return CompanionAppName;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getParingRecord() {
        return ParingRecord;
    }

    public void setAESCompanionAppID(String AESCompanionAppID) {
        this.AESCompanionAppID = AESCompanionAppID;
    }

    public void setAESDeviceID(String AESDeviceID) {
        this.AESDeviceID = AESDeviceID;
    }

    public void setCommand(String command) {
        Command = command;
    }

    public void setCompanionAppID(String companionAppID) {
        CompanionAppID = companionAppID;
    }

    public void setCompanionAppName(String companionAppName) {
        CompanionAppName = companionAppName;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setParingRecord(String paringRecord) {
        ParingRecord = paringRecord;
    }
}
