package com.dalrodor.library.util.encrypt;

import android.util.Base64;

import com.dalrodor.library.util.LogUtils;

import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;

import javax.crypto.Cipher;

/**
 * RSA with the server's public key: wrapping data, checking SHA-256 signatures, and random text.
 */
public class RSAUtils {
    public static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final String RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * The data encrypted with the public key, or null when the key is missing or encryption fails.
     */
    public static byte[] encryptDataByPublicKey(byte[] data, PublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(data);
        } catch (Exception e) {
            LogUtils.TGI("RSAUtils-encryptDataByPublicKey:" + e.getMessage());
            return null;
        }
    }

    /**
     * Checks a Base64 SHA256withRSA signature of data against the public key.
     */
    public static boolean verifyWhenSHA256Sign(byte[] data, String signatureBase64, PublicKey publicKey) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(publicKey);
            signature.update(data);
            return signature.verify(Base64.decode(signatureBase64, Base64.NO_WRAP));
        } catch (Exception e) {
            LogUtils.TGI("RSAUtils-verifyWhenSHA256Sign:" + e.getMessage());
            return false;
        }
    }

    /**
     * Letters and digits drawn with SecureRandom, e.g. 16 of them for an IV.
     */
    public static String getRandomString(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return builder.toString();
    }
}
