/*
 * Rebuilds secp256r1 elliptic-curve keys from raw numbers: a public key from concatenated x and y
 * coordinates, and a private key from a scalar given as bytes or as a BigInteger. Curve parameters
 * come from either a throwaway generated key pair or AlgorithmParameters, and a KeyFactory turns
 * each spec into a key. Failures are logged and give null. Two helpers strip leading zero bytes
 * from arrays.
 */
package com.dalrodor.library.util.encrypt;

import com.dalrodor.library.util.LogUtils;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.util.Arrays;

public class ECCUtils {

    /**
     * binaryKey holds x then y, each unsigned big-endian, with no leading format byte, so 64 bytes
     * for this curve. Input of 32 to 63 bytes is zero-padded by copyOfRange; input under 32 bytes
     * throws, and the catch turns that into null.
     */
    public static ECPublicKey getECPublicKey(byte[] binaryKey) {
        try {
            // A throwaway secp256r1 key pair supplies the curve parameters
            KeyPairGenerator
                    keyPairGenerator =
                    KeyPairGenerator.getInstance("EC");
            ECGenParameterSpec ecGenSpec = new ECGenParameterSpec("secp256r1");
            keyPairGenerator.initialize(ecGenSpec);
            KeyPair keyPair = keyPairGenerator.generateKeyPair();
            ECPublicKey lokalPubKey = (ECPublicKey) keyPair.getPublic();
            ECParameterSpec parameterSpec = lokalPubKey.getParams();
            // The secp256r1 order is 256 bits long, so each coordinate takes 32 bytes.
            int keySizeBytes = parameterSpec.getOrder().bitLength() / 8;

            // Signum 1 reads the bytes as unsigned, so a set high bit does not make the coordinate
            // negative.
            BigInteger w_x = new BigInteger(1, Arrays.copyOfRange(binaryKey, 0, keySizeBytes));
            BigInteger w_y = new BigInteger(1, Arrays.copyOfRange(binaryKey, keySizeBytes, keySizeBytes + keySizeBytes));
            ECPoint w = new ECPoint(w_x, w_y);
            ECPublicKeySpec keySpec = new ECPublicKeySpec(w, parameterSpec);
            KeyFactory rsaKeyFactory = KeyFactory.getInstance("EC");
            ECPublicKey ecPublicKey = (ECPublicKey) rsaKeyFactory.generatePublic(keySpec);
            return ecPublicKey;
        } catch (Exception e) {
            LogUtils.TGI("HashUtils-getECPublicKey:" + e.getMessage());
        }
        return null;
    }

    @SuppressWarnings("ConstantConditions")
    private static byte[] trimZeroes(byte[] array) {
        int firstNonZero = 0;
        while (firstNonZero < array.length - 1 && array[firstNonZero] == 0) {
            ++firstNonZero;
        }

        // With no leading zero, and also for an empty array, the same array is returned rather
        // than a copy.
        if (firstNonZero == 0) {
            return array;
        }

        byte[] copyOfRange = new byte[array.length - firstNonZero];
        System.arraycopy(array, firstNonZero, copyOfRange, 0, copyOfRange.length);
        return copyOfRange;
    }

    /**
     * Removes at most one leading zero, such as the sign byte BigInteger.toByteArray adds to a
     * 256-bit value with its top bit set, turning 33 bytes into 32. An empty array throws, and an
     * array without a leading zero is returned as is.
     */
    public static byte[] dropStartZero(byte[] array) {
        if (array[0] == 0) {
            byte[] copyOfRange = new byte[array.length - 1];
            System.arraycopy(array, 1, copyOfRange, 0, copyOfRange.length);
            return copyOfRange;
        } else {
            return array;
        }

    }

    /**
     * Reads the bytes as an unsigned big-endian scalar; AlgorithmParameters supplies the curve
     * without generating a key pair.
     */
    public static ECPrivateKey getECPrivateKey(byte[] privateKeyByteArray) {
        try {

            AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            parameters.init(new ECGenParameterSpec("secp256r1"));
            ECParameterSpec ecParameterSpec = parameters.getParameterSpec(ECParameterSpec.class);
            BigInteger bs = new BigInteger(1, privateKeyByteArray);

            ECPrivateKeySpec ecPrivateKeySpec = new ECPrivateKeySpec(bs, ecParameterSpec);
            KeyFactory rsaKeyFactory = KeyFactory.getInstance("EC");
            return (ECPrivateKey) rsaKeyFactory.generatePrivate(ecPrivateKeySpec);
        } catch (NoSuchAlgorithmException e) {
            LogUtils.TGI("NoSuchAlgorithmException:" + e.getMessage());
        } catch (InvalidParameterSpecException e) {
            LogUtils.TGI("InvalidParameterSpecException:" + e.getMessage());
        } catch (InvalidKeySpecException e) {
            LogUtils.TGI("InvalidKeySpecException:" + e.getMessage());
        }

        return null;

    }

    /**
     * Takes the scalar as a BigInteger and, like getECPublicKey, generates a key pair on each call
     * only to read the curve parameters.
     */
    public static ECPrivateKey getPrivateKeyFromECBigIntAndCurve(BigInteger bigIntegerSecret) {
        try {
            KeyPairGenerator
                    keyPairGenerator =
                    KeyPairGenerator.getInstance("EC");
            ECGenParameterSpec ecGenSpec = new ECGenParameterSpec("secp256r1");
            keyPairGenerator.initialize(ecGenSpec);
            KeyPair keyPair = keyPairGenerator.generateKeyPair();
            ECPrivateKey lokalPrivKey = (ECPrivateKey) keyPair.getPrivate();
            ECParameterSpec parameterSpec = lokalPrivKey.getParams();

            ECPrivateKeySpec privateKeySpec = new ECPrivateKeySpec(bigIntegerSecret,
                                                                   parameterSpec);
            KeyFactory kf = KeyFactory.getInstance("EC");
            ECPrivateKey pk = (ECPrivateKey) kf.generatePrivate(privateKeySpec);
            return pk;
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | InvalidAlgorithmParameterException e) {
            LogUtils.TGI("NoSuchAlgorithmException | InvalidKeySpecException | InvalidAlgorithmParameterException:" + e.getMessage());
        }
        return null;
    }
}
