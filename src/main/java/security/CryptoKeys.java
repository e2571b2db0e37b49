package security;

import android.util.Base64;

import com.dalrodor.library.util.encrypt.AESUtils;
import com.velronex.companion.application.CompanionApplication;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.util.PreferenceUtils;

/**
 * AES for the encrypted API bodies and the pairing data, and the server's RSA public key as
 * stored in the settings.
 */
public final class CryptoKeys {

    private CryptoKeys() {
    }

    /**
     * Encrypts with AES/CBC/PKCS5Padding and returns the raw cipher text.
     */
    public static byte[] encrypt(byte[] data, byte[] key, byte[] iv) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance(AESUtils.CBC_PKCS5_PADDING);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, AESUtils.AES), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /**
     * Returns the cipher text Base64-encoded, or null when encryption fails.
     */
    public static String encrypt(byte[] data, byte[] key, byte[] iv, String transformation) {
        return AESUtils.aesEncrypt(data, key, iv, transformation);
    }

    /**
     * Returns the plain text, or null when decryption fails.
     */
    public static String decrypt(byte[] encrypted, byte[] key, byte[] iv, String transformation) {
        return AESUtils.aesDecrypt(encrypted, key, iv, transformation);
    }

    /**
     * The AES key of the encrypted bodies, made from the server's RSA public key (the Base64 X.509
     * form kept under "sp_encrypt_public_key"): the SHA-256 of its encoded form.
     */
    public static Key getPublicKey() throws GeneralSecurityException {
        String key = (String) PreferenceUtils.get(CompanionApplication.getAppContext(), "sp_encrypt_public_key", "");
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
        return new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(publicKey.getEncoded()), AESUtils.AES);
    }
}
