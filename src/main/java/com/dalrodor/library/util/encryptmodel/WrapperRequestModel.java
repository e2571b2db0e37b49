package com.dalrodor.library.util.encryptmodel;

/**
 * Body of an encrypted request: the AES key wrapped with the server's RSA key, the IV, the key id,
 * the signature and the AES-encrypted payload, each Base64 text.
 */
public class WrapperRequestModel {
    private String aes;
    private String iv;
    private String keyId;
    private String signature;
    private String payload;

    public void setAes(String aes) {
        this.aes = aes;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
