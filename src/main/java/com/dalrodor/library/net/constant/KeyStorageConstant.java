package com.dalrodor.library.net.constant;

/**
 * it defines all constants about key storage and alias
 */
public class KeyStorageConstant {
    /**
     * Each alias pairs with the file path just below it, in the app's private files folder. The
     * fields are not final, so they can be reassigned at runtime.
     */
    public static String IOT_KEY_ALIAS = "ipk";
    public static String IOT_KEY_PATH = "/data/data/com.velronex.companion/files/ipk";

    public static String PAIRING_KEY_ALIAS = "pk";
    public static String PAIRING_KEY_PATH = "/data/data/com.velronex.companion/files/pk";

    public static String SERVER_KEY_ALIAS = "server-public-key";
    public static String SERVER_KEY_PATH = "/data/data/com.velronex.companion/files/spk";
}
