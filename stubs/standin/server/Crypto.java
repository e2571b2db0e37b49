package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's server: its keys and the encryption of the calls that travel encrypted.
 * A new RSA key pair is made at every start; no key of the app is known here.
 * <ul>
 * <li>The app's body encryption (net/retrofit): {payload, iv} with AES/CBC/PKCS5Padding under a key
 * both sides take from the public key that request-public-key hands out: SHA-256 of its X.509
 * form ({@link #bodyKey()}).</li>
 * <li>The older transport (com/dalrodor/securenet): {aes, iv, keyId, signature, payload}; the AES
 * key comes wrapped with this server's public key, and an answer's AES key is wrapped with the
 * response key that the app registered (PUT authkey/v1/response-key) and signed with this
 * server's key (SHA256withRSA).</li>
 * <li>The access tokens: JWTs signed RS256 with the same key.</li>
 * </ul>
 */
final class Crypto {
    private static final String AES = "AES/CBC/PKCS5Padding";
    private static final String RSA = "RSA/ECB/PKCS1Padding";
    private static final Base64.Encoder B64 = Base64.getEncoder();
    private static final Base64.Decoder B64D = Base64.getMimeDecoder();
    private static final Base64.Encoder URL = Base64.getUrlEncoder().withoutPadding();

    private final KeyPair keys;
    private final SecureRandom random = new SecureRandom();
    /** Keys the app registered through authkey/v1: its response key and its signature key. */
    PublicKey responseKey;
    PublicKey signatureKey;

    Crypto() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048, random);
            keys = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The public key as the app stores it: Base64 of its X.509 form. */
    String publicKey() {
        return B64.encodeToString(keys.getPublic().getEncoded());
    }

    /** The AES key of the app's encrypted bodies, taken from the served public key. */
    byte[] bodyKey() {
        try {
            return MessageDigest.getInstance("SHA-256").digest(keys.getPublic().getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens a {payload, iv} body; null when it was not made with the body key. */
    String openBody(JsonObject wrapper) {
        try {
            return new String(aes(Cipher.DECRYPT_MODE, bodyKey(), B64D.decode(wrapper.get("iv").getAsString()),
                    B64D.decode(wrapper.get("payload").getAsString())), StandardCharsets.UTF_8);
        } catch (RuntimeException | GeneralSecurityException e) {
            return null;
        }
    }

    /** Seals an answer as {code: 0, payload, iv}. */
    JsonObject sealBody(String json) {
        byte[] iv = randomText(16).getBytes(StandardCharsets.UTF_8);
        JsonObject wrapper = new JsonObject();
        try {
            wrapper.addProperty("payload", B64.encodeToString(aes(Cipher.ENCRYPT_MODE, bodyKey(), iv,
                    json.getBytes(StandardCharsets.UTF_8))));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        wrapper.addProperty("iv", B64.encodeToString(iv));
        wrapper.addProperty("code", 0);
        return wrapper;
    }

    /**
     * Opens an {aes, iv, signature, payload} request; null when the AES key is not wrapped with this
     * server's key, or the signature does not match a registered signature key.
     */
    String openWrapped(JsonObject wrapper) {
        try {
            Cipher rsa = Cipher.getInstance(RSA);
            rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            byte[] aesKey = rsa.doFinal(B64D.decode(wrapper.get("aes").getAsString()));
            if (signatureKey != null && !verify(signatureKey, aesKey, wrapper.get("signature").getAsString())) {
                return null;
            }
            return new String(aes(Cipher.DECRYPT_MODE, aesKey, B64D.decode(wrapper.get("iv").getAsString()),
                    B64D.decode(wrapper.get("payload").getAsString())), StandardCharsets.UTF_8);
        } catch (RuntimeException | GeneralSecurityException e) {
            return null;
        }
    }

    /** Wraps an answer for the older transport; null while the app has registered no response key. */
    JsonObject wrap(String json) {
        if (responseKey == null) {
            return null;
        }
        try {
            byte[] aesKey = new byte[32];
            random.nextBytes(aesKey);
            byte[] iv = randomText(16).getBytes(StandardCharsets.US_ASCII);
            Cipher rsa = Cipher.getInstance(RSA);
            rsa.init(Cipher.ENCRYPT_MODE, responseKey);
            JsonObject wrapper = new JsonObject();
            wrapper.addProperty("aes", B64.encodeToString(rsa.doFinal(aesKey)));
            wrapper.addProperty("iv", B64.encodeToString(iv));
            wrapper.addProperty("signature", B64.encodeToString(sign(aesKey)));
            wrapper.addProperty("payload", B64.encodeToString(aes(Cipher.ENCRYPT_MODE, aesKey, iv,
                    json.getBytes(StandardCharsets.UTF_8))));
            return wrapper;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first string of the body that reads as an RSA public key (X.509, Base64), or null. */
    static PublicKey findPublicKey(JsonObject body) {
        for (String name : body.keySet()) {
            if (body.get(name).isJsonPrimitive()) {
                try {
                    return KeyFactory.getInstance("RSA").generatePublic(
                            new X509EncodedKeySpec(B64D.decode(body.get(name).getAsString())));
                } catch (RuntimeException | GeneralSecurityException ignored) {
                    // not a key: look at the next field
                }
            }
        }
        return null;
    }

    /** A JWT of these claims, signed RS256. */
    String token(JsonObject claims) {
        String head = URL.encodeToString("{\"alg\":\"RS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + URL.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + URL.encodeToString(sign(head.getBytes(StandardCharsets.US_ASCII)));
    }

    /** The claims of a token this server signed, expired or not; null for any other text. */
    JsonObject claims(String token) {
        try {
            String[] parts = token.split("\\.");
            if (parts.length != 3) {
                return null;
            }
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(keys.getPublic());
            verifier.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
            if (!verifier.verify(Base64.getUrlDecoder().decode(parts[2]))) {
                return null;
            }
            return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException | GeneralSecurityException e) {
            return null;
        }
    }

    String randomText(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            text.append(chars.charAt(random.nextInt(chars.length())));
        }
        return text.toString();
    }

    private byte[] sign(byte[] data) {
        try {
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(keys.getPrivate());
            signer.update(data);
            return signer.sign();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean verify(PublicKey key, byte[] data, String signature) throws GeneralSecurityException {
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(key);
        verifier.update(data);
        return verifier.verify(B64D.decode(signature));
    }

    private static byte[] aes(int mode, byte[] key, byte[] iv, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}
