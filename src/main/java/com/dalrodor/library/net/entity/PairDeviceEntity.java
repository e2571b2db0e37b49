/*
 * Carries a device pairing message in seven string fields: command, device id, companion app id
 * and name, the AES-named id pair, and a pairing record. It only stores and returns values, with
 * no validation and no derived state.
 */
package com.dalrodor.library.net.entity;

public class PairDeviceEntity {
    /**
     * These accessors use an ID suffix (getCompanionAppID, getAESDeviceID) while the device id
     * uses Id (getDeviceId), so callers must match the exact casing shown.
     */
    private String CompanionAppID;
    private String AESCompanionAppID;
    private String AESDeviceID;
    private String ParingRecord;
    private String Command;
    private String CompanionAppName;
    private String DeviceId;


    public String getParingRecord() {
        return ParingRecord;
    }

    public void setParingRecord(String paringRecord) {
        ParingRecord = paringRecord;
    }

    public String getCompanionAppID() {
        return CompanionAppID;
    }

    public void setCompanionAppID(String companionAppID) {
        CompanionAppID = companionAppID;
    }

    public String getAESCompanionAppID() {
        return AESCompanionAppID;
    }

    public void setAESCompanionAppID(String AESCompanionAppID) {
        this.AESCompanionAppID = AESCompanionAppID;
    }

    public String getAESDeviceID() {
        return AESDeviceID;
    }

    public void setAESDeviceID(String AESDeviceID) {
        this.AESDeviceID = AESDeviceID;
    }

    public String getCommand() {
        return Command;
    }

    public void setCommand(String command) {
        Command = command;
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
