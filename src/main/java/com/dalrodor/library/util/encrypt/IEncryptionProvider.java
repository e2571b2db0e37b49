package com.dalrodor.library.util.encrypt;

import com.dalrodor.library.util.exception.WrongResponseKeyException;

import java.security.Key;

/**
 * IEncryption
 *
 * Interface to encrypt/decrypt data
 */
public interface IEncryptionProvider {

    /**
     * encrypt the given byte[] with the given keys
     * @param key the key used to encrypt
     * @param data the data to be encrypted
     * @param iv vector for symmetric key
     * @return the data encrypted
     */
    byte[] encryptData(Key key, byte[] data, byte[] iv);

    /**
     * decrypt the given byte[] with the given keys
     * @param privateKey the key use to decrypt
     * @param encryptedData the data to be decrypted
     * @return the decrypted data
     */
    byte[] decryptData(Key privateKey, byte[] encryptedData, byte[] iv) throws
            WrongResponseKeyException;
}
