package com.dalrodor.library.util.encryptmodel;

/**
 * Body of an encrypted response, read by Gson: the AES key wrapped with the app's response key,
 * the IV, the server's signature of the AES key and the AES-encrypted payload, each Base64 text.
 */
public class WrapperResponseModel {
    private String aes;
    private String iv;
    private String signature;
    private String payload;

    public String getAes() {
        return aes;
    }

    public String getIv() {
        return iv;
    }

    public String getSignature() {
        return signature;
    }

    public String getPayload() {
        return payload;
    }
}
