/*
 * Implements IKeyStore with an in-memory AES session key, a server public key set from Base64
 * text, and two RSA key pairs kept by KeyStoreSingleton under the aliases "sign-key" and
 * "response-key". initKeyStore must run first: before it, the AES key and both local public keys
 * are null, so the getters that encode them throw and getSessionKeyProvider returns null. Signing
 * and response-key unwrapping go through KeyStoreSingleton by alias, and no private key is held in
 * a field of this object.
 */
package com.dalrodor.securenet.impl;

import android.content.Context;
import android.util.Base64;

import com.dalrodor.library.util.encrypt.AESUtils;
import com.dalrodor.library.util.encrypt.IEncryptionProvider;
import com.dalrodor.library.util.encrypt.IKeyStore;
import com.dalrodor.library.util.encrypt.ISignatureProvider;
import com.dalrodor.library.util.encrypt.KeyStoreSingleton;
import com.dalrodor.library.util.encrypt.RSAUtils;
import com.dalrodor.securenet.providers.AESProvider;
import com.dalrodor.securenet.providers.RSAProvider;

import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.SecretKey;

/**
 * A LocalKeyStore that holds the keys for this application's data such as the current Session key, the signature key
 * and the response key
 */
public class LocalKeyStore implements IKeyStore {

    private PublicKey publicKey;
    private SecretKey aesKey;
    private String deviceId;
    private PublicKey responsePublicKey;
    private PublicKey signaturePublicKey;

    @Override
    public void initKeyStore(Context context) {
        // A new AES key replaces the previous one on every call, while the RSA pairs below are
        // reused when their alias already exists.
        this.aesKey = AESUtils.generateAESKey();

        if (KeyStoreSingleton.getInstance().containsAlias("sign-key")) {
            signaturePublicKey = KeyStoreSingleton.getInstance().getPublicKeyFromKeyPair("sign-key");
        } else {

            // A 2048-bit RSA pair is created only when the alias is absent; the response-key
            // branch below follows the same rule.
            KeyPair keyPair = KeyStoreSingleton.getInstance().generateKeyPair(context, "sign-key", 2048, "RSA");
            signaturePublicKey = keyPair.getPublic();
        }

        if (KeyStoreSingleton.getInstance().containsAlias("response-key")) {
            responsePublicKey = KeyStoreSingleton.getInstance().getPublicKeyFromKeyPair("response-key");
        } else {

            KeyPair keyPair = KeyStoreSingleton.getInstance().generateKeyPair(context, "response-key", 2048, "RSA");
            responsePublicKey = keyPair.getPublic();

        }

    }

    /**
     * Deletes both aliases from the key store but leaves the cached public key fields unchanged;
     * initKeyStore must run again to create and load new pairs.
     */
    public void resetKeyStores() {
        KeyStoreSingleton.getInstance().deleteKey("sign-key");
        KeyStoreSingleton.getInstance().deleteKey("response-key");

    }

    @Override
    public String getSEDeviceId() {
        return deviceId;
    }

    public void setSEDeviceId(String keyId) {
        this.deviceId = keyId;
    }


    @Override
    public boolean setPublicKey(String publicKeyStr) {
        // Expects Base64 of an X.509-encoded RSA public key; a key spec or algorithm failure
        // returns false and keeps the previous key, while malformed Base64 throws from decode
        // instead.
        byte[] publicKeyBytes = Base64.decode(publicKeyStr, Base64.NO_WRAP);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKeyBytes);
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            this.publicKey = keyFactory.generatePublic(x509KeySpec);
            return true;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public PublicKey getPublicKey1() {
        return this.publicKey;
    }

    @Override
    public String getResponsePublicKey() {
        // Throws NullPointerException if initKeyStore has not run yet; getSignaturePublicKey below
        // behaves the same.
        return Base64.encodeToString(responsePublicKey.getEncoded(), Base64.NO_WRAP);
    }

    @Override
    public String getSignaturePublicKey() {
        return Base64.encodeToString(signaturePublicKey.getEncoded(), Base64.NO_WRAP);
    }


    @Override
    public Key getAESKey() {
        return aesKey;
    }

    @Override
    public String getRandomString(final int length) {
        return RSAUtils.getRandomString(length);
    }

    @Override
    public IEncryptionProvider getSessionKeyProvider() {
        if (aesKey != null) {
            // A new provider instance on each call; null only while no AES key has been generated.
            return new AESProvider();
        } else {
            return null;
        }
    }

    @Override
    public IEncryptionProvider getResponseKeyProvider() {
        return new RSAProvider();
    }

    @Override
    public ISignatureProvider getSignatureKeyProvider() {
        return new RSAProvider();
    }

    @Override
    public byte[] signData(final byte[] data) {
        // Signs with the private key under "sign-key" using SHA256WithRSA, pairing with
        // signaturePublicKey.
        return KeyStoreSingleton.getInstance().signData(data, "sign-key", getSignatureKeyProvider(), "SHA256WithRSA");
    }

}
