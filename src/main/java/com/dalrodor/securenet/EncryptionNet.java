/*
 * Wraps outgoing plaintext into an encrypted request model and unwraps encrypted response models,
 * using keys and providers supplied by an IKeyStore. Requests encrypt the payload with the store's
 * AES key and a random 16-byte IV, wrap that AES key with the store's RSA public key, and attach a
 * signature from the store's signing key. Responses carry their own wrapped AES key, which is
 * unwrapped under the "response-key" alias, used to decrypt the payload, and checked against a
 * signature with the same public key. The store must already hold the AES key and the public key
 * before either request method runs.
 */
package com.dalrodor.securenet;

import android.util.Base64;

import com.dalrodor.library.util.HexUtils;
import com.dalrodor.library.util.LogUtils;
import com.dalrodor.library.util.encrypt.IEncryptionProvider;
import com.dalrodor.library.util.encrypt.IKeyStore;
import com.dalrodor.library.util.encrypt.KeyStoreSingleton;
import com.dalrodor.library.util.encrypt.RSAUtils;
import com.dalrodor.library.util.encryptmodel.WrapperRequestModel;
import com.dalrodor.library.util.encryptmodel.WrapperResponseModel;
import com.dalrodor.library.util.exception.WrongResponseKeyException;

import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

public class EncryptionNet {

    public static WrapperRequestModel encodeRequest(String plainTextData, IKeyStore keyStore) {

        IEncryptionProvider sessionKeyProvider = keyStore.getSessionKeyProvider();
        PublicKey publicKey = keyStore.getPublicKey1();
        String result = null;
        String aesKeySignatureResult = null;
        // Unmappable characters become a single zero byte, so the encoded output stays one byte
        // per character of the random string.
        CharsetEncoder ascii = StandardCharsets.US_ASCII.newEncoder()
                .onMalformedInput(CodingErrorAction.IGNORE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE)
                .replaceWith(new byte[]{0x00});

        byte[] randomBytes = new byte[0];
        try {
            randomBytes = ascii.encode(CharBuffer.wrap(keyStore.getRandomString(16))).array();
        } catch (CharacterCodingException e) {
            e.printStackTrace();
        }

        // Trims or zero-pads to exactly 16 bytes, because array() can return a backing buffer
        // longer than the encoded text; after a coding failure the empty array becomes 16 zero
        // bytes.
        byte[] iv = Arrays.copyOf(randomBytes, 16);
        // encrypt the AES key with RSA algorithm
        byte[] encryptionAESKey = RSAUtils.encryptDataByPublicKey(keyStore.getAESKey().getEncoded(), publicKey);
        try {
            // getBytes uses the platform default charset; any failure in encryption or signing is
            // rethrown as an unchecked IllegalStateException.
            result = Base64.encodeToString(sessionKeyProvider.encryptData(keyStore.getAESKey(), plainTextData.getBytes(), iv), Base64.NO_WRAP);
            // The signature covers the raw AES key bytes, not the ciphertext.
            aesKeySignatureResult = Base64.encodeToString(keyStore.signData(keyStore.getAESKey().getEncoded()), Base64.NO_WRAP);
            LogUtils.TGI("encryptedData: " + HexUtils.byte2HexStr(encryptionAESKey), " \naesKeySignature: " + aesKeySignatureResult);

        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        WrapperRequestModel encryptBody = new WrapperRequestModel();
        encryptBody.setAes(Base64.encodeToString(encryptionAESKey, Base64.NO_WRAP));
        encryptBody.setIv(Base64.encodeToString(iv, Base64.NO_WRAP));
        // keyId is Base64 of the device id's bytes, so the id must be set on the store before this
        // call or getBytes fails on null.
        encryptBody.setKeyId(Base64.encodeToString(keyStore.getSEDeviceId().getBytes(), Base64.NO_WRAP));
        encryptBody.setSignature(aesKeySignatureResult);
        encryptBody.setPayload(result);
        return encryptBody;
    }


    public static WrapperRequestModel encodeECCRequest(String plainTextData, IKeyStore keyStore) {

        IEncryptionProvider sessionKeyProvider = keyStore.getSessionKeyProvider();
        PublicKey publicKey = keyStore.getPublicKey1();
        String result = null;
        String aesKeySignatureResult = null;
        CharsetEncoder ascii = StandardCharsets.US_ASCII.newEncoder()
                .onMalformedInput(CodingErrorAction.IGNORE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE)
                .replaceWith(new byte[]{0x00});

        byte[] randomBytes = new byte[0];
        try {
            randomBytes = ascii.encode(CharBuffer.wrap(keyStore.getRandomString(16))).array();
        } catch (CharacterCodingException e) {
            e.printStackTrace();
        }

        byte[] iv = Arrays.copyOf(randomBytes, 16);
        // encrypt the AES key with RSA algorithm
        byte[] encryptionAESKey = RSAUtils.encryptDataByPublicKey(keyStore.getAESKey().getEncoded(), publicKey);
        WrapperRequestModel encryptBody = new WrapperRequestModel();
        try {
            byte[] encryData = sessionKeyProvider.encryptData(keyStore.getAESKey(), plainTextData.getBytes(), iv);
            result = Base64.encodeToString(encryData, Base64.NO_WRAP);
            byte[] signData = new byte[32];
            // Only the first 32 ciphertext bytes are signed; a ciphertext shorter than 32 bytes
            // makes arraycopy throw, which surfaces as IllegalStateException.
            System.arraycopy(encryData,0,signData,0,32);
            aesKeySignatureResult = Base64.encodeToString(keyStore.signData(signData), Base64.NO_WRAP);
            LogUtils.TGI("encryptedData: " + HexUtils.byte2HexStr(encryptionAESKey), " \naesKeySignature: " + aesKeySignatureResult);

        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Unlike encodeRequest, no keyId is set on this body.
        encryptBody.setAes(Base64.encodeToString(encryptionAESKey, Base64.NO_WRAP));
        encryptBody.setIv(Base64.encodeToString(iv, Base64.NO_WRAP));
        encryptBody.setSignature(aesKeySignatureResult);
        encryptBody.setPayload(result);
        return encryptBody;
    }

    public static String parseResponseModel(WrapperResponseModel response, IKeyStore keyStore) throws WrongResponseKeyException {
        IEncryptionProvider responseKeyProvider = keyStore.getResponseKeyProvider();
        // AES encryption
        IEncryptionProvider sessionKeyProvider = keyStore.getSessionKeyProvider();
        PublicKey publicKey = keyStore.getPublicKey1();
        String result = "";
        // These decodes and the key unwrap sit outside the try, so their exceptions reach the
        // caller instead of yielding an empty string.
        byte[] base64AesKey = Base64.decode(response.getAes(), Base64.NO_WRAP);
        byte[] base64IVData = Base64.decode(response.getIv(), Base64.NO_WRAP);
        byte[] base64Encrypted = Base64.decode(response.getPayload(), Base64.NO_WRAP);
        byte[] aesKeyBytes = KeyStoreSingleton.getInstance().decrypt(base64AesKey, "response-key", responseKeyProvider, null);
        SecretKeySpec secretKeySpec = new SecretKeySpec(aesKeyBytes, "AES");
        try {
            byte[] decryptedBytes = sessionKeyProvider.decryptData(secretKeySpec, base64Encrypted, base64IVData);
            // The signature is checked over the unwrapped AES key bytes with the store's public
            // key; a mismatch returns an empty string even though decryption succeeded.
            if (RSAUtils.verifyWhenSHA256Sign(aesKeyBytes, response.getSignature(), publicKey)) {
                result = new String(decryptedBytes);
                return result;
            } else {
                return "";
            }

        } catch (Exception e) {
            // Any decryption or verification exception also yields an empty string.
            return "";
        }

    }
}
