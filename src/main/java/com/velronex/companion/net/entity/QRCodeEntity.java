/*
 * Holds five strings: deviceID, deviceName, aesKey, cipherText and iv. No decoding or decryption
 * happens here. Each value stays in whatever text form the caller set, and is null until then.
 */
package com.velronex.companion.net.entity;

public class QRCodeEntity {

    private String deviceID;
    private String deviceName;
    private String aesKey;
    private String cipherText;
    private String iv;

    public String getAesKey() {
        return aesKey;
    }

    public String getCipherText() {
        return cipherText;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getIv() {
        return iv;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public void setCipherText(String cipherText) {
        this.cipherText = cipherText;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }
}
