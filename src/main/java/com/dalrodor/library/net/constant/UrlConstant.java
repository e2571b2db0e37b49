/*
 * Collects the server's endpoint paths as string constants, grouped into nested classes by
 * feature. Most are relative paths built from a version prefix, and many contain brace
 * placeholders such as {page} or {id} that must be filled before a request is sent. The non-final
 * fields in BaseUrl, SSOLogin and Grpc hold settings that can be reassigned at runtime. Several
 * entries resolve to identical strings, so only the constant name tells them apart.
 */
package com.dalrodor.library.net.constant;

/**
 * it defines all constants about url
 */
public final class UrlConstant {
    /**
     * Ends with "/", so a path can be appended without a separator: VERSION + "bookmarks/sync"
     * gives "api/v1/bookmarks/sync".
     */
    private static final String VERSION = "api/v1/";
    /**
     * In this class only the three Recipe *_V2 constants use this prefix.
     */
    private static final String VERSION2 = "api/v2/";

    public static final class BaseUrl {
        /**
         * Read once, when the class initializes, from the companion.server.url system property,
         * falling back to the given default if the property is unset. It is non-final, so it can
         * be reassigned later.
         */
        public static String SERVER_URL = System.getProperty("companion.server.url", "");
        public static String API_KEY = "";
    }

    /** it defines the redirect & client id */
    public static final class SSOLogin {
        /**
         * Non-final, like CLIENT_ID and LIDL_URL, so these SSO values can be overwritten at
         * runtime.
         */
        public static String REDIRECT_URL = "";
        public static String CLIENT_ID = "YOUR_CLIENT_ID";

        public static String LIDL_URL = "";
    }

    /**
     * BOOKMARKS ends in "/" but BOOKMARK_DETAILS and BOOKMARKS_SYNC do not, and only the details
     * path takes {page} and {size}.
     */
    public static final class Bookmark {
        public static final String BOOKMARKS = VERSION + "bookmarks/";
        public static final String BOOKMARK_DETAILS = VERSION + "bookmarks/details/page/{page}/size/{size}";
        public static final String BOOKMARKS_SYNC = VERSION + "bookmarks/sync";
    }

    public static final class Tutorial {
        public static final String VIDEO_LIST = VERSION + "tutorial-videos";
    }

    public static final class PrivacyPolicy {
        public static final String LATEST_PRIVACY_POLICY = VERSION + "privacyPolicy";
    }

    /**
     * add all MC device related url
     */
    public static final class Device {
        /**
         * The iot/v1 paths skip VERSION, so they sit beside "api/v1/" under the base rather than
         * inside it.
         */
        public static final String CONFIRMED_COMMAND = "iot/v1/confirmedCommand";
        public static final String DEVICE_NAME = VERSION + "devices/name";
        public static final String PAIR_COMPANIONAPP = "iot/v1/confirmDevicePairing";
        public static final String PAIR_DEVICE = "iot/v1/pairDevice";
        public static final String SEND_COMMAND = "iot/v1/sendCommand";
        public static final String SEND_STATUS = VERSION + "devices/status";
        public static final String DEVICE_RESET = VERSION + "devices/reset";

        /**
         * Same string as App.User.LOGIN, "api/v1/apps/users/login", and distinct from User.LOGIN.
         */
        public static final class User {
            public static final String LOGIN = VERSION + "apps/users/login";
        }
    }

    public static final class App {
        public static final class User {
            public static final String LOGIN = VERSION + "apps/users/login";
        }
    }

    /**
     * Recommend related url
     */
    public static final class Recommend {
        public static final String WELCOME_SCREEN_RECOMMEND_RECIPES = "ars/v1/ml/recommendation";
        /**
         * The leading "/" makes this an absolute path: under standard URL resolution it is rooted
         * at the host rather than appended to any path in the base URL.
         */
        public static final String RECIPE_HISTORY = "/ars/v1/cooking-history";
    }

    /**
     * AppSpot related url
     */
    public static final class AppSpot {
        /**
         * The AppSpot and MessageQueue paths carry no version segment at all.
         */
        public static final String RECOMMENDATION = "recommendation";
    }

    /**
     * this url is for message queue consuming
     */
    public static final class MessageQueue {
        public static final String CALLBACK_MESSAGE_URL = "googledemo/deleteMessage";
    }

    /**
     * message related url
     */
    public static final class Message {
        @Deprecated
        public static final String DELETE_STAGE_NOTIFICATION = "stage/notifications";
        /**
         * BASE_STAGE_URL and BASE_TEST_URL read the same system property as BaseUrl.SERVER_URL, so
         * when that property is set all three start with one value and only the defaults differ.
         * These two are final and fixed once the class initializes.
         */
        public static final String BASE_STAGE_URL = System.getProperty("companion.server.url", "https://stage-api.example/");

        @Deprecated
        public static final String DELETE_TEST_NOTIFICATION = "test/notifications";
        public static final String BASE_TEST_URL = System.getProperty("companion.server.url", "https://test-api.example/");

        /**
         * Served under "tms/v1/" rather than VERSION.
         */
        public static final String USER_MESSAGE_PAGE_SIZE = "tms/v1/retrieve/message/page";

        /**
         * User and guest variants pair up here and below. For example, page 2 and size 20 give
         * "api/v1/users/messages/page/2/size/20".
         */
        public static final String USER_MESSAGES_PAGE_SIZE = VERSION + "users/messages/page/{page}/size/{size}";
        public static final String GUEST_MESSAGES_PAGE_SIZE = VERSION + "guest-messages/page/{page}/size/{size}";

        /**
         * The mark-read and mark-viewed paths take no placeholders, and each has a user and a
         * guest form.
         */
        public static final String USER_MARK_READ = VERSION + "users/messages/read";
        public static final String GUEST_MARK_READ = VERSION + "guest-messages/read";

        public static final String USER_MARK_VIEWED = VERSION + "users/messages/viewed";
        public static final String GUEST_MARK_VIEWED = VERSION + "guest-messages/viewed";
    }

    /**
     * add all weekly planner related url
     */
    public static final class WeeklyPlanner {
        /**
         * The prefix ends in "/", so ADD becomes
         * "api/v1/users/norviDor/{startTimestamp}/{endTimestamp}". ADD, WEEKLY_PLANNER_LIST
         * and MULTIPLE_UPDATE_OR_DELETE share this exact template.
         */
        private static final String WEEKLY_PLANNER = VERSION + "users/norviDor/";
        public static final String ADD = WEEKLY_PLANNER + "{startTimestamp}/{endTimestamp}";
        public static final String WEEKLY_PLANNER_LIST = WEEKLY_PLANNER + "{startTimestamp}/{endTimestamp}";
        /**
         * Extends the shared template with the item id: start 1000, end 2000 and item 7 give
         * "api/v1/users/norviDor/1000/2000/7".
         */
        public static final String SINGLE_DELETE = WEEKLY_PLANNER + "{startTimestamp}/{endTimestamp}/{norviDorItemId}";
        public static final String MULTIPLE_UPDATE_OR_DELETE = WEEKLY_PLANNER + "{startTimestamp}/{endTimestamp}";
    }

    /**
     * add shopping list related url
     */
    public static final class ShoppingList {
        /**
         * The root has no trailing "/", and the entries below add "/recipes" or "/customItems".
         */
        public static final String SHOPPING_LIST_ROOT = VERSION + "users/shoppingList";
        /**
         * The three recipe entries are one string, also equal to Recipe.ADD_SHOPPING_LIST, and the
         * three customItems entries below are likewise one string.
         */
        public static final String SHOPPING_LIST_DELETE_RECIPE = VERSION + "users/shoppingList/recipes";
        public static final String SHOPPING_LIST_POST_RECIPE = VERSION + "users/shoppingList/recipes";
        public static final String SHOPPING_LIST_TICKED_RECIPE_INGREDIENT = VERSION + "users/shoppingList/recipes";
        public static final String SHOPPING_LIST_DELETE_MY_INGREDIENT = VERSION + "users/shoppingList/customItems";
        public static final String SHOPPING_LIST_EDIT_MY_INGREDIENT = VERSION + "users/shoppingList/customItems";
        public static final String SHOPPING_LIST_POST_MY_INGREDIENT = VERSION + "users/shoppingList/customItems";
    }

    /**
     * add recipe list, add a recipe onto shopping list, rating and so forth related url
     */
    public static final class Recipe {
        /**
         * RECIPES ends in "/" while RECIPES_ID does not, so filling {id} with 42 gives
         * "api/v1/recipes/42".
         */
        public static final String RECIPES = VERSION + "recipes/";
        public static final String RECIPES_PAGE_SIZE = VERSION + "recipes/page/{page}/size/{size}";
        public static final String RECIPES_RATING_PAGE_SIZE = VERSION + "recipes/ratings/page/{page}/size/{size}";
        public static final String RECIPES_ID = VERSION + "recipes/{id}";
        /**
         * Identical to RECIPES_PAGE_SIZE.
         */
        public static final String RECIPES_HOME_LIST = VERSION + "recipes/page/{page}/size/{size}";
        public static final String RECIPES_DELETE = VERSION + "recipes/deleted/page/{page}/size/{size}";
        public static final String RECIPE_SEARCH = VERSION + "recipes/search/page/{page}/size/{size}";

        /**
         * The v2 trio mirrors RECIPES, RECIPES_ID and RECIPES_HOME_LIST, with "api/v2/" in place
         * of "api/v1/".
         */
        public static final String RECIPES_V2 = VERSION2 + "recipes/";
        public static final String RECIPES_ID_V2 = VERSION2 + "recipes/{id}";
        public static final String RECIPES_HOME_LIST_V2 = VERSION2 + "recipes/page/{page}/size/{size}";

        public static final String SERVING_LINKS = VERSION + "recipes/servingLinks";
        public static final String RECIPE_FILTER = VERSION + "recipes/filters";
        public static final String INGREDIENTS = VERSION + "ingredients";
        public static final String INGREDIENTS_CATEGORY = VERSION + "ingredients/categories";
        public static final String RECIPE_CATEGORY = VERSION + "categories";
        /**
         * RECIPE_RATING and RECIPE_RATING_REVIEW_COMPANION_APP are the same path, while
         * RECIPE_RATING_COMPANION_APP drops the "/me" suffix.
         */
        public static final String RECIPE_RATING = VERSION + "recipes/{id}/reviews/me";
        public static final String RECIPE_RATING_COMPANION_APP = VERSION + "recipes/{id}/reviews";
        public static final String RECIPE_RATING_REVIEW_COMPANION_APP = VERSION + "recipes/{id}/reviews/me";
        public static final String ADD_SHOPPING_LIST = VERSION + "users/shoppingList/recipes";
    }

    /**
     * add all user related url
     */
    public static final class User {
        /**
         * USERS ends in "/", so entries built from it join cleanly, e.g.
         * "api/v1/users/norviDor".
         */
        public static final String USERS = VERSION + "users/";
        /**
         * Spells out "users/login" rather than building on USERS, giving "api/v1/users/login".
         */
        public static final String LOGIN = VERSION + "users/login";
        public static final String LOGOUT = VERSION + "users/logout";
        public static final String SOCIAL_LOGIN = VERSION + "users/social/login";
        /**
         * Prefixed with "/", so it reads "/api/v1/users/legacy-login", an absolute path unlike its
         * neighbours.
         */
        public static final String MC_CONNECT_LOGIN = "/" + VERSION + "users/legacy-login";
        public static final String REFRESH = VERSION + "token/refresh";
        public static final String USER_DEVICE_LIST = VERSION + "users/devices";
        public static final String USER_DEVICE_STATUS = VERSION + "users/devices/statuses";
        /**
         * CHANGE_PWD and UPDATE_PASSWORD are the same path.
         */
        public static final String CHANGE_PWD = VERSION + "users/change-password";
        public static final String RESET_PWD = VERSION + "users/reset-password";
        public static final String UPDATE_PASSWORD = VERSION + "users/change-password";
        /**
         * Takes two placeholders, {packageName} and {signature}.
         */
        public static final String UPDATE = VERSION + "apps/{packageName}/version/signature/{signature}";
        public static final String DEVICE_ID = VERSION + "users/devices/type/{MCDeviceType}";
        /**
         * The ota/v1 paths here bypass VERSION, and SYSTEM_VERSION_NO takes an {appName}.
         */
        public static final String FIRMWARE_UPDATE = "ota/v1/firmware";

        public static final String SYSTEM_UPDATE = "ota/v1/system";
        public static final String SYSTEM_VERSION_NO = "ota/v1/compatibility/{appName}";

        /**
         * Unlike WeeklyPlanner's prefix, this has no trailing "/". The fetch and days paths add
         * their own segments, for example "api/v1/users/norviDor/1000/2000/plannedTime".
         */
        public static final String WEEKLY_PLANNER_OPERATION = USERS + "norviDor";
        public static final String WEEKLY_PLANNER_FETCH = USERS + "norviDor/detail/{startTimestamp}/{endTimestamp}";
        public static final String WEEKLY_PLANNER_DAYS = USERS + "norviDor/{startTimestamp}/{endTimestamp}/plannedTime";

        /**
         * Per-step notes take two translation ids, while RECIPE_NOTES_TRANSLATION takes only the
         * recipe one.
         */
        public static final String RECIPE_NOTES = USERS + "recipeNotes/{recipeTranslationId}/{stepTranslationId}";
        public static final String RECIPE_NOTES_TRANSLATION = USERS + "recipeNotes/{recipeTranslationId}";
        public static final String RECIPE_NOTES_SYNC = USERS + "recipeNotes/sync";
    }

    public static final class Grpc {
        /**
         * Non-final, so the gRPC host can be set at runtime.
         */
        public static String HOST = "";
    }
}
