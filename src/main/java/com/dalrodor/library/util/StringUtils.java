/*
 * Hashes text to lower-case hex MD5, or gives an empty string when MD5 is unavailable.
 */
package com.dalrodor.library.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * The MD5 digest of the UTF-8 bytes as 32 lower-case hex characters.
     */
    public static String stringToMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns byte -1 into 255, printed "ff"; %02x pads 5 to "05", so
                // the 16 digest bytes give 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            LogUtils.TGIE(e.toString());
            return "";
        }
    }
}
