/*
 * Keeps one lazily built wrapper around the Android key store, loaded once in the constructor.
 * Keys are addressed by alias. generateKeyPair and setSecretKey create entries, and the getters
 * read them. encrypt, decrypt, signData and verifySignature fetch an entry's key and pass it to a
 * caller-supplied IEncryptionProvider or ISignatureProvider, which does the cryptographic work. If
 * loading fails, keyStore stays null, and only getAliases and containsAlias check for that.
 * encryptString and decryptString do not use the store.
 */
package com.dalrodor.library.util.encrypt;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyProperties;
import android.security.keystore.KeyProtection;
import android.text.TextUtils;
import android.util.Base64;

import com.dalrodor.library.util.LogUtils;
import com.dalrodor.library.util.exception.WrongResponseKeyException;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Enumeration;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

/**
 * A wrapper over the Android key store for generating key pairs, storing secret keys and encrypting, decrypting and signing data.
 */
public class KeyStoreSingleton {

    /**
     * Names both the key store type and the provider that generateKeyPair asks for.
     */
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private KeyStore keyStore;
    /**
     * Subject of the self-signed certificate that generateKeyPair attaches to each new pair.
     */
    private X500Principal x500Principal;

    private void init() {
        try {
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            // The Android key store takes no input stream, but it must be loaded before any alias
            // or entry lookup.
            keyStore.load(null);
            x500Principal = new X500Principal("CN=Example, OU=Example, O=Example, C=DE");
        } catch (KeyStoreException e) {
            LogUtils.TGI("KeyStoreSingleton-init:" + e.getMessage());
        } catch (CertificateException e) {
            LogUtils.TGI("KeyStoreSingleton-init:" + e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            LogUtils.TGI("KeyStoreSingleton-init:" + e.getMessage());
        } catch (IOException e) {
            LogUtils.TGI("KeyStoreSingleton-init:" + e.getMessage());
        }
    }

    /**
     * The JVM initialises this holder once, on the first getInstance call, so one instance is
     * built lazily even when first calls run concurrently.
     */
    private static class KeyStoreSingletonHolder {
        private static KeyStoreSingleton instance = new KeyStoreSingleton();
    }

    private KeyStoreSingleton() {
        init();
    }


    public static KeyStoreSingleton getInstance() {

        return KeyStoreSingletonHolder.instance;
    }


    /**
     * Null when the store was not loaded or listing fails.
     */
    public Enumeration<String> getAliases() {
        if (keyStore == null)
            return null;
        try {
            return keyStore.aliases();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns false for a null or empty alias, an unloaded store or any lookup error, so callers
     * cannot tell an error from an absent alias.
     */
    public boolean containsAlias(String alias) {
        boolean result = false;
        if (keyStore != null && !TextUtils.isEmpty(alias))
            try {
                result = keyStore.containsAlias(alias);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return result;
    }

    /**
     * Returns null for an alias already in use and leaves the existing pair untouched; read that
     * pair with getPublicKey instead. The last parameter is the algorithm name passed to
     * KeyPairGenerator, and keysize must be one that algorithm accepts.
     */
    public KeyPair generateKeyPair(Context ctx, String alias, int keysize,
                                   String KEYSTORE_PROVIDER_ANDROID_KEYSTORE) {
        if (containsAlias(alias)) {
            return null;
        }
        KeyPair keyPair;
        try {
            Calendar end = Calendar.getInstance();
            // The certificate is valid from now until ten years ahead, with serial number 1.
            end.add(Calendar.YEAR, 10);
            KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(
                    ctx.getApplicationContext())
                    .setAlias(alias)
                    .setSubject(x500Principal)
                    .setSerialNumber(BigInteger.ONE)
                    .setStartDate(Calendar.getInstance().getTime())
                    .setEndDate(end.getTime())
                    .setKeySize(keysize)
                    .build();

            KeyPairGenerator generator = KeyPairGenerator.getInstance(
                    KEYSTORE_PROVIDER_ANDROID_KEYSTORE, ANDROID_KEY_STORE);
            generator.initialize(spec);

            keyPair = generator.generateKeyPair();
            return keyPair;
        } catch (NoSuchAlgorithmException e) {
            LogUtils.TGI("KeyStoreSingleton-generateKeyPair:" + e.getMessage());

        } catch (NoSuchProviderException e) {
            LogUtils.TGI("KeyStoreSingleton-generateKeyPair:" + e.getMessage());

        } catch (InvalidAlgorithmParameterException e) {
            LogUtils.TGI("KeyStoreSingleton-generateKeyPair:" + e.getMessage());

        }catch (NullPointerException e) {
            LogUtils.TGI("KeyStoreSingleton-generateKeyPair:" + e.getMessage());

        }
        return null;
    }

    /**
     * Stores the key only on API level 23 and above; on older versions the call does nothing and
     * reports nothing. The protection allows encryption and decryption with no padding only.
     */
    public void setSecretKey(String alias, SecretKey secretKey) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                KeyStore.SecretKeyEntry entry = new KeyStore.SecretKeyEntry(secretKey);
                KeyProtection keyProtection = new KeyProtection.Builder(KeyProperties.PURPOSE_ENCRYPT |
                        KeyProperties.PURPOSE_DECRYPT)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build();
                keyStore.setEntry(alias, entry, keyProtection);
            }
        } catch (KeyStoreException e) {
            LogUtils.TGI("KeyStoreSingleton-setSecretKey:" + e.getMessage());
        }
    }

    public void deleteKey(String alias) {
        try {
            keyStore.deleteEntry(alias);
        } catch (Exception e) {
            LogUtils.TGI("KeyStoreSingleton-deleteKey:" + e.getMessage());
        }
    }

    public byte[] encrypt(byte[] plaintext, String alias, IEncryptionProvider encryptionMode) {

        try {
            // getEntry returns null for an unknown alias, which matches neither branch below and
            // gives null.
            KeyStore.Entry entry = keyStore.getEntry(alias, null);
            Key key;
            if (entry instanceof KeyStore.PrivateKeyEntry) {
                KeyStore.PrivateKeyEntry
                        privateKeyEntry =
                        (KeyStore.PrivateKeyEntry) entry;
                // For a key pair the public half encrypts, so the private key used in decrypt can
                // reverse it.
                key = privateKeyEntry.getCertificate().getPublicKey();
            } else if (entry instanceof KeyStore.SecretKeyEntry) {
                KeyStore.SecretKeyEntry skEntry = (KeyStore.SecretKeyEntry) entry;
                key = skEntry.getSecretKey();
            } else {
                return null;
            }
            // No IV is passed, so the provider must make one itself or work without one.
            return encryptionMode.encryptData(key, plaintext, null);
        } catch (Exception e) {
            LogUtils.TGI("exception:" + e.getMessage());
            return null;
        }
    }


    /**
     * Returns null for an unknown alias, because getCertificate then returns null.
     */
    public PublicKey getPublicKey(String alias) {
        try {
            X509Certificate certificate = (X509Certificate) keyStore.getCertificate(alias);
            if (certificate == null)
                return null;
            return certificate.getPublicKey();
        } catch (KeyStoreException e) {
            LogUtils.TGI("KeyStoreSingleton-getPublicKey:" + e.getMessage());
        }
        return null;
    }

    public SecretKey getSecretKey(String alias) {
        try {
            // A missing alias gives null; the cast expects a secret-key entry.
            return (SecretKey) keyStore.getKey(alias, null);
        } catch (KeyStoreException e) {
            LogUtils.TGI("KeyStoreSingleton-getSecretKey:" + e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            LogUtils.TGI("KeyStoreSingleton-getSecretKey:" + e.getMessage());
        } catch (UnrecoverableEntryException e) {
            LogUtils.TGI("KeyStoreSingleton-getSecretKey:" + e.getMessage());
        }
        return null;
    }

    /**
     * An unknown alias makes the entry null, and the exception that follows is caught and logged,
     * giving null.
     */
    public PublicKey getPublicKeyFromKeyPair(String alias) {
        try {
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry)
                    keyStore.getEntry(alias, null);
            return privateKeyEntry.getCertificate().getPublicKey();
        } catch (Exception e) {
            LogUtils.TGI("KeyStoreSingleton-decrypt:" + e.getMessage());
        }
        return null;
    }

    /**
     * Expects a key-pair alias and passes its private key and the given IV to the provider;
     * WrongResponseKeyException from the provider reaches the caller.
     */
    public byte[] decrypt(byte[] encryptedBytes, String alias, IEncryptionProvider encryptionMode,
                          byte[] iv) throws WrongResponseKeyException {

        try {
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry)
                    keyStore.getEntry(alias, null);
            PrivateKey privateKey = privateKeyEntry.getPrivateKey();

            return encryptionMode.decryptData(privateKey, encryptedBytes, iv);
        }
        catch(KeyStoreException e)
        {
            e.printStackTrace();
        }
        catch(NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch(UnrecoverableEntryException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] signData(byte[] data, String alias, ISignatureProvider signatureProvider, String algorithm) {
        try {
            KeyStore.Entry entry = keyStore.getEntry(alias, null);
            // Only key-pair entries can sign; a missing alias or a secret-key entry gives null.
            if (!(entry instanceof KeyStore.PrivateKeyEntry))
                return null;
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) entry;
            return signatureProvider.signData(privateKeyEntry.getPrivateKey(), data, algorithm);
        } catch (NoSuchAlgorithmException e) {
            LogUtils.TGI("KeyStoreSingleton-signData:" + e.getMessage());
        } catch (KeyStoreException e) {
            LogUtils.TGI("KeyStoreSingleton-signData:" + e.getMessage());
        } catch (UnrecoverableEntryException e) {
            LogUtils.TGI("KeyStoreSingleton-signData:" + e.getMessage());
        }
        return null;
    }

    /**
     * Checks against the public key in the pair's certificate; the provider decides the result,
     * and key store errors give false.
     */
    public boolean verifySignature(byte[] encryptedBytes, byte[] data, String alias, ISignatureProvider signatureProvider, String algorithm) {
        try {
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry)
                    keyStore.getEntry(alias, null);

            return signatureProvider.verifySignature(privateKeyEntry.getCertificate()
                    .getPublicKey(), encryptedBytes, data, algorithm);
        } catch (NoSuchAlgorithmException e) {
            LogUtils.TGI("KeyStoreSingleton-verifySignature:" + e.getMessage());
        } catch (UnrecoverableEntryException e) {
            LogUtils.TGI("KeyStoreSingleton-verifySignature:" + e.getMessage());
        } catch (KeyStoreException e) {
            LogUtils.TGI("KeyStoreSingleton-verifySignature:" + e.getMessage());
        }
        return false;
    }

    /**
     * The bytes of key in the platform charset are the AES key, so they must come to 16, 24 or 32
     * bytes; 16 ASCII characters, for example, give AES-128. Empty data or key returns an empty
     * string, while a failure returns null.
     */
    public String encryptString(String key, String data) {
        if(!TextUtils.isEmpty(data) && !TextUtils.isEmpty(key))
            try {

                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                SecretKeySpec skeyspec = new SecretKeySpec(key.getBytes(), "AES");
                cipher.init(Cipher.ENCRYPT_MODE, skeyspec);
                byte[] encrypted = cipher.doFinal(data.getBytes());
                // NO_WRAP keeps one line, matching the NO_WRAP decoding in decryptString.
                return Base64.encodeToString(encrypted, Base64.NO_WRAP);

            } catch(Exception e)
            {
                e.printStackTrace();
                return null;
            }
        return "";
    }

    /**
     * Reverses encryptString with the same key string. A wrong key, bad Base64 or a null argument
     * is caught and gives null.
     */
    public String decryptString(String key, String data) {
        try {
            byte[] encrypted = Base64.decode(data, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            SecretKeySpec skeyspec = new SecretKeySpec(key.getBytes(), "AES");
            cipher.init(Cipher.DECRYPT_MODE, skeyspec);
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
