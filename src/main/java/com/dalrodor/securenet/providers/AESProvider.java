/*
 * Encrypts and decrypts with AES in CBC mode and PKCS5 padding, using the key and IV the caller
 * supplies.
 */
package com.dalrodor.securenet.providers;

import com.dalrodor.library.util.encrypt.AESUtils;
import com.dalrodor.library.util.encrypt.IEncryptionProvider;
import com.dalrodor.library.util.exception.WrongResponseKeyException;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

/**
 * The session key provider: AES/CBC/PKCS5Padding with the given IV.
 */
public class AESProvider implements IEncryptionProvider {

    @Override
    public byte[] encryptData(Key key, byte[] data, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance(AESUtils.CBC_PKCS5_PADDING);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            // Any failure, such as a bad key or an IV of the wrong length, yields null for the
            // caller to check.
            return null;
        }
    }

    @Override
    public byte[] decryptData(Key key, byte[] encryptedData, byte[] iv) throws WrongResponseKeyException {
        try {
            Cipher cipher = Cipher.getInstance(AESUtils.CBC_PKCS5_PADDING);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            return cipher.doFinal(encryptedData);
        } catch (Exception e) {
            // Every decryption failure, including bad padding from a wrong key, is reported as a
            // wrong response key; the cause is not kept.
            throw new WrongResponseKeyException("response key error");
        }
    }
}
