/*
 * Holds two strings, an IoT key and an IoT encryption key, exactly as the caller sets them; both
 * start null and are stored without validation.
 */
package com.dalrodor.library.net.entity;

public class IoTKeyEntity {
    private String iotEncryptionKey;
    private String iotKey;

    public String getIotEncryptionKey() {
        return iotEncryptionKey;
    }

    public void setIotEncryptionKey(String iotEncryptionKey) {
        this.iotEncryptionKey = iotEncryptionKey;
    }

    public String getIotKey() {
        return iotKey;
    }

    public void setIotKey(String iotKey) {
        this.iotKey = iotKey;
    }
}
