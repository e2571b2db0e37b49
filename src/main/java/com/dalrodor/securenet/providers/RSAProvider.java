/*
 * Implements both provider interfaces with RSA: encryption with PKCS1 padding ignores the iv
 * argument, and signing and verification use whatever algorithm name the caller passes. Errors
 * become return values, null or false, except in decryption, which throws
 * WrongResponseKeyException.
 */
package com.dalrodor.securenet.providers;

import com.dalrodor.library.util.encrypt.IEncryptionProvider;
import com.dalrodor.library.util.encrypt.ISignatureProvider;
import com.dalrodor.library.util.encrypt.RSAUtils;
import com.dalrodor.library.util.exception.WrongResponseKeyException;

import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;

import javax.crypto.Cipher;

/**
 * The response and signature key provider: RSA/ECB/PKCS1Padding, which needs no IV, and RSA
 * signatures with the given algorithm.
 */
public class RSAProvider implements IEncryptionProvider, ISignatureProvider {

    @Override
    public byte[] encryptData(Key key, byte[] data, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance(RSAUtils.RSA_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(data);
        } catch (Exception e) {
            // Null also covers data longer than the key allows; with PKCS1 padding that is the key
            // size in bytes minus 11, e.g. 245 bytes for a 2048-bit key.
            return null;
        }
    }

    /**
     * A key that does not open the data means the server used another response key.
     */
    @Override
    public byte[] decryptData(Key privateKey, byte[] encryptedData, byte[] iv) throws WrongResponseKeyException {
        try {
            Cipher cipher = Cipher.getInstance(RSAUtils.RSA_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return cipher.doFinal(encryptedData);
        } catch (Exception e) {
            throw new WrongResponseKeyException("response key error");
        }
    }

    @Override
    public byte[] signData(PrivateKey privateKey, byte[] data, String algorithm) {
        try {
            Signature signature = Signature.getInstance(algorithm);
            signature.initSign(privateKey);
            signature.update(data);
            return signature.sign();
        } catch (Exception e) {
            // A failed signing, such as one with an unknown algorithm name, gives null.
            return null;
        }
    }

    @Override
    public boolean verifySignature(PublicKey publicKey, byte[] signature, byte[] data, String algorithm) {
        try {
            Signature verifier = Signature.getInstance(algorithm);
            verifier.initVerify(publicKey);
            verifier.update(data);
            return verifier.verify(signature);
        } catch (Exception e) {
            // An unknown algorithm or malformed signature gives false, the same as a signature
            // that does not match.
            return false;
        }
    }
}
