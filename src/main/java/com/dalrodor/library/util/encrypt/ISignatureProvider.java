package com.dalrodor.library.util.encrypt;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Signs data and checks signatures with a given algorithm, such as "SHA256WithRSA".
 */
public interface ISignatureProvider {

    /**
     * The signature of data, or null when signing fails.
     */
    byte[] signData(PrivateKey privateKey, byte[] data, String algorithm);

    boolean verifySignature(PublicKey publicKey, byte[] signature, byte[] data, String algorithm);
}
