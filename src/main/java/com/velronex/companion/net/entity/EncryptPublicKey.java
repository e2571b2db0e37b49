/*
 * Holds one server public key string, stored and returned unchanged with no parsing or validation.
 */
package com.velronex.companion.net.entity;

public class EncryptPublicKey {
    private String serverPublicKey;

    public String getServerPublicKey() {
        return serverPublicKey;
    }

    public void setServerPublicKey(String serverPublicKey) {
        this.serverPublicKey = serverPublicKey;
    }
}
