/*
 * Static AES helpers that make 256-bit keys and encrypt or decrypt, returning Base64 ciphertext or
 * plain text. aesEncrypt and aesDecrypt take raw bytes and a caller-chosen transformation.
 * AES256Encode and AES256Decrypt take Base64 keys and strings. getKey is the only writer of the
 * shared static fields aesKey and ivParams, so callers read those after calling it. Failures are
 * caught, then logged or printed, and returned as null or an empty string.
 */
package com.dalrodor.library.util.encrypt;

import android.text.TextUtils;
import android.util.Base64;

import com.dalrodor.library.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    public static final String CBC_PKCS5_PADDING = "AES/CBC/PKCS5Padding";
    public static final String AES = "AES";
    /**
     * Base64 of the key from the last successful getKey call; null until then, and replaced on
     * each call.
     */
    public static String aesKey;
    /**
     * Base64 of the random IV made by getKey, one 16-byte AES block, so 24 Base64 characters.
     */
    public static String ivParams;

    public static SecretKey generateAESKey() {
        try {
            KeyGenerator keyGen = KeyGenerator.getInstance(AES);
            keyGen.init(256);
            SecretKey secretKey = keyGen.generateKey();
            return secretKey;
        } catch (NoSuchAlgorithmException e) {
            LogUtils.TGI("HashUtils-generateAESKey:" + e.getMessage());
        }
        return null;
    }

    public static String aesEncrypt(byte[] value, byte[] key, byte[] iv, String transformation) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            SecretKeySpec skeySpec = new SecretKeySpec(key, AES);
            // The IV spec is built before the mode check, so iv must be non-null even for modes
            // that ignore it; a null iv throws here and the catch returns null.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            // Only transformations whose name contains CBC get the IV; AES/ECB/PKCS5Padding, for
            // example, is set up with the key alone. A key that is not 16, 24 or 32 bytes fails
            // here and gives null.
            if (transformation.contains("CBC"))
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
            else
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(value);
            // Base64.DEFAULT wraps every 76 characters and adds a final newline. trim drops only
            // the ends, so a 32-byte ciphertext gives 44 characters, while ciphertexts over 57
            // bytes keep inner line breaks.
            return Base64.encodeToString(encrypted, Base64.DEFAULT).trim();
        } catch (Exception e) {
            LogUtils.TGI("HashUtils-aesEncrypt:" + e.getMessage());
            return null;
        }
    }

    /**
     * Takes raw ciphertext bytes, so aesEncrypt output must be Base64-decoded first; key, IV and
     * transformation must match the ones used to encrypt.
     */
    public static String aesDecrypt(byte[] encrypted, byte[] key, byte[] iv, String transformation) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            SecretKeySpec skeySpec = new SecretKeySpec(key, AES);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            if (transformation.contains("CBC"))
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
            else
                cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted);
        } catch (Exception e) {
            LogUtils.TGI("HashUtils-aesDecrypt:" + e.getMessage());
            return null;
        }
    }

    public static String getKey() {
        String key = "";
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(AES);
            keyGenerator.init(256);
            SecretKey secretKey = keyGenerator.generateKey();
            byte[] keyValue = secretKey.getEncoded();
            SecretKeySpec secKeySpec = new SecretKeySpec(keyValue, AES);
            key = Base64.encodeToString(secKeySpec.getEncoded(), Base64.DEFAULT).trim();
            // aesKey is set before the IV is made, so if the cipher lookup below fails the method
            // returns an empty string while aesKey already holds the new key and ivParams keeps
            // its old value.
            aesKey = key;

            Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING);
            SecureRandom rnd = SecureRandom.getInstance("SHA1PRNG");
            byte[] ivBytes = new byte[cipher.getBlockSize()];
            rnd.nextBytes(ivBytes);
            ivParams = Base64.encodeToString(ivBytes, Base64.DEFAULT).trim();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            return "";
        }
        return key;
    }

    /**
     * AES 256 加密
     *
     * @param input   待加密文字
     * @param secret  ASE Key值
     * @return 加密後文字
     * @throws NullPointerException
     */
    public static String AES256Encode(String input, String secret)
            throws NullPointerException{
        // TextUtils.isEmpty also covers null, so missing input or key gives an empty string rather
        // than an exception.
        if(TextUtils.isEmpty(secret)
           || TextUtils.isEmpty(input)){
            return "";
        }

        String ret_str = "";
        try {
            // 解碼後Key
            byte[] dstKey = Base64.decode(secret, Base64.NO_WRAP);

            // 钥匙
            SecretKey key = new SecretKeySpec(
                    dstKey, "AES");
            // 字符集
            byte[] dst = input.getBytes("UTF8");
            // 加密對象
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            //【加密】初始化
            cipher.init(Cipher.ENCRYPT_MODE, key);
            //【加密】計算密文
            byte[] resByte = cipher.doFinal(dst);

            ret_str = Base64.encodeToString(resByte, Base64.NO_WRAP);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }

        return ret_str;
    }

    /**
     * AES 256 解密
     * @param base64Input   待解密文字
     * @param secret  Key值
     * @return 解密後文字
     */
    public static String AES256Decrypt(String base64Input, String secret){
        if(TextUtils.isEmpty(secret)
                || TextUtils.isEmpty(base64Input)){
            return "";
        }
        try{
            byte[] dstKey = Base64.decode(secret, Base64.NO_WRAP);
            // 钥匙
            SecretKey key = new SecretKeySpec(dstKey, "AES");
            byte[] keyBytes = Base64.decode(base64Input, Base64.DEFAULT);
            // Plain AES lets the provider pick mode and padding; for a round trip with
            // AES256Encode these must resolve to ECB with PKCS5 padding.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] encodeds = cipher.doFinal(keyBytes);
            String result = new String(encodeds, "UTF-8");
            return result;
        }  catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }  catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }  catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached after any caught failure, such as a padding error from a wrong key, so failure
        // and empty input look the same to callers.
        return "";
    }
}
