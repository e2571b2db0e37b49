/*
 * Implements every IKeyStore method as a no-op: initialization does nothing, each getter returns
 * null, setPublicKey returns false and signData returns an empty array, so no keys are held or
 * produced.
 */
package com.dalrodor.securenet.impl;

import android.content.Context;

import com.dalrodor.library.util.encrypt.IEncryptionProvider;
import com.dalrodor.library.util.encrypt.IKeyStore;
import com.dalrodor.library.util.encrypt.ISignatureProvider;

import java.security.Key;
import java.security.PublicKey;

public class NativeKeyStore implements IKeyStore {
    @Override
    public void initKeyStore(Context context) {

    }

    @Override
    public String getSEDeviceId() {
        return null;
    }

    @Override
    public PublicKey getPublicKey1() {
        return null;
    }

    @Override
    public boolean setPublicKey(String publicKey) {
        return false;
    }

    @Override
    public String getResponsePublicKey() {
        return null;
    }

    @Override
    public String getSignaturePublicKey() {
        return null;
    }

    @Override
    public Key getAESKey() {
        return null;
    }

    /**
     * Ignores length and returns null.
     */
    @Override
    public String getRandomString(final int length) {
        return null;
    }

    @Override
    public IEncryptionProvider getSessionKeyProvider() {
        return null;
    }

    @Override
    public IEncryptionProvider getResponseKeyProvider() {
        return null;
    }

    @Override
    public ISignatureProvider getSignatureKeyProvider() {
        return null;
    }

    @Override
    public byte[] signData(final byte[] data) {
        // Returns a zero-length array rather than null, so callers receive a non-null but empty
        // signature.
        return new byte[0];
    }
}
