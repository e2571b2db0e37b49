package com.dalrodor.library.util.encrypt;

import android.content.Context;

import java.security.Key;
import java.security.PublicKey;

/**
 * The keys of one encrypted connection: the session AES key, the server's public key, the app's
 * response and signature key pairs, and the providers that use them.
 */
public interface IKeyStore {

    void initKeyStore(Context context);

    String getSEDeviceId();

    PublicKey getPublicKey1();

    /**
     * Takes the server's public key as Base64 X.509 text; false when it cannot be read.
     */
    boolean setPublicKey(String publicKey);

    String getResponsePublicKey();

    String getSignaturePublicKey();

    Key getAESKey();

    String getRandomString(int length);

    IEncryptionProvider getSessionKeyProvider();

    IEncryptionProvider getResponseKeyProvider();

    ISignatureProvider getSignatureKeyProvider();

    byte[] signData(byte[] data);
}
