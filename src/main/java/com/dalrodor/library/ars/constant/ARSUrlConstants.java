/*
 * Holds the relative request paths for event reporting, grouped into nested classes by area, plus
 * a server base address read from a system property. Each path is the shared version prefix
 * followed by a resource path, and every one ends with a slash.
 */
package com.dalrodor.library.ars.constant;

/** 事件上报地址 */
public final class ARSUrlConstants {
    /**
     * Shared prefix for every path below, so DEVICE_STATE resolves to
     * "tms/v1/device/device-state/".
     */
    private final static String VERSION = "tms/v1/";

    /** 服务器地址 */
    public final static class BaseUrl {
        /**
         * Read once, when BaseUrl is first loaded, and empty when the companion.server.url
         * property is unset. It is not final, so code can reassign it at run time.
         */
        public static String SERVER_URL = System.getProperty("companion.server.url", "");
    }

    /** 设备地址 */
    public final static class Device {
        /*** 设备控制 ***/
        public static final String DEVICE_OPERATION = VERSION + "device/device-operation/";
        /*** 设备状态 ***/
        public static final String DEVICE_STATE = VERSION + "device/device-state/";
    }

    /** book mark */
    public final static class BookMark {
        public static final String BOOK_MARK = VERSION + "bookmark/recipe-bookmark/";
    }

    /** 食谱 */
    public final static class Recipe {
        public static final String RECIPE_POST = VERSION + "recipe/recipe-post/";

        public static final String RECIPE_REVIEW = VERSION + "recipe/recipe-review/";

        public static final String RECIPE_UPDATE = VERSION + "recipe/recipe-update/";
    }

    /** 消息 */
    public final static class Message {
        public static final String RECIPE_LIKE = VERSION + "message/recipe-like/";
        public static final String USER_COMMENT = VERSION + "message/user-comment/";
        public static final String USER_DISABLE = VERSION + "message/disable/";
        public static final String USER_FOLLOW = VERSION + "message/user-follow/";
        public static final String USER_READ = VERSION + "message/user-read/";
        public static final String USER_VIEW = VERSION + "message/user-view/";
    }
}
