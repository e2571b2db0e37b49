/*
 * Path constants for the v2 API and for key management. The User, Bookmark and most Device entries
 * largely mirror UrlConstant's but use "api/v2/" or "iot/v2/", while the KeyManagement paths sit
 * under "api/v1/authkey/". Two plain strings name encryption methods.
 */
package com.dalrodor.library.net.constant;

/**
 * it defines all constants about url
 */
public class UrlEncConstant {
    /**
     * Here VERSION is "api/v2/", so User.LOGIN becomes "api/v2/users/login".
     */
    private static final String VERSION = "api/v2/";
    /**
     * Ends in "/", so IOT_KEY, for instance, resolves to "api/v1/authkey/add".
     */
    private static final String PUBLIC_AUTH_VERSION = "api/v1/authkey/";

    /**
     * Labels for two encryption methods, which this class only declares.
     */
    public static final String ENCRYPTION_METHOD_RSA = "RSA";
    public static final String ENCRYPTION_METHOD_DS28C36 = "DS28C36";

    public static final class User {
        public static final String USERS = VERSION + "users";
        public static final String LOGIN = VERSION + "users/login";
        public static final String LOGOUT = VERSION + "users/logout";
        public static final String SOCIAL_LOGIN = VERSION + "users/social/login";
        /**
         * Plural "tokens/refresh", whereas UrlConstant.User.REFRESH is "token/refresh".
         */
        public static final String REFRESH = VERSION + "tokens/refresh";
        public static final String CHANGE_PWD = VERSION + "users/change-password";
        public static final String RESET_PWD = VERSION + "users/reset-password";
        public static final String UPDATE = VERSION + "apps/{packageName}/version/signature/{signature}";
    }

    public static final class KeyManagement {
        public static final String IOT_KEY = PUBLIC_AUTH_VERSION + "add";
        public static final String RESPONSE_KEY = PUBLIC_AUTH_VERSION + "response-key";
        public static final String UPDATE_RESPONSE_KEY = PUBLIC_AUTH_VERSION + "reset-response-key";
        /**
         * SE_KEY and SIGNATURE_KEY resolve to the same path, "api/v1/authkey/signature-key".
         */
        public static final String SE_KEY = PUBLIC_AUTH_VERSION + "signature-key";
        public static final String SIGNATURE_KEY = PUBLIC_AUTH_VERSION + "signature-key";
        public static final String VERIFY_PUBLIC_KEYS = PUBLIC_AUTH_VERSION + "verify-hub-key";
        public static final String REQUEST_PUBLIC_KEY_1 = PUBLIC_AUTH_VERSION + "server/request-public-key";
    }

    public static final class Bookmark {
        public static final String BOOKMARKS = VERSION + "bookmarks/";
        public static final String BOOKMARK_DETAILS = VERSION + "bookmarks/details/page/{page}/size/{size}";
        public static final String BOOKMARKS_SYNC = VERSION + "bookmarks/sync";
    }

    public static final class Device {
        public static final String CONFIRMED_COMMAND = "iot/v2/confirmedCommand";
        public static final String DEVICE_NAME = VERSION + "devices/name";
        public static final String PAIR_COMPANIONAPP = "iot/v2/confirmDevicePairing";
        public static final String PAIR_DEVICE = "iot/v2/pairDevice";
        /**
         * Stays on "iot/v1/" while the other iot paths here use "iot/v2/".
         */
        public static final String SEND_COMMAND = "iot/v1/sendCommand";
        public static final String SEND_STATUS = VERSION + "devices/status";
        public static final String DEVICE_RESET = VERSION + "devices/reset";
        public static final class User {
            public static final String LOGIN = VERSION + "apps/users/login";
        }
    }

    public static final class App {
        public static final class User {
            public static final String LOGIN = VERSION + "/users/login";
        }
    }

    public static final class Recommend {
        /**
         * Uses "ars/v2/" instead of VERSION. RECIPE_HISTORY starts with "/" and sits under
         * "tms/v2/", unlike UrlConstant's "/ars/v1" history path.
         */
        public static final String WELCOME_SCREEN_RECOMMEND_RECIPES = "ars/v2/ml/recommendation";
        public static final String RECIPE_HISTORY = "/tms/v2/cooking-history";
    }
}
