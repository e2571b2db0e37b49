/*
 * Collects the string keys under which recipe, filter, search and rating values are placed in
 * bundles, together with numeric source codes and default ids. Most members are static but not
 * final, so any code can reassign them at runtime; only the last four are true constants. The keys
 * must stay distinct, since two equal strings would overwrite each other within one bundle.
 */
package com.velronex.companion.constants;

public class BundleConstants {
    public static String KEY_RECIPE_ID = "key_recipe_id";
    public static String KEY_RECIPE_TRANSLATION_ID = "key_recipe_translation_id";
    public static String KEY_RECIPE_LANGUAGE = "key_recipe_language";
    public static String KEY_RECIPE_CATEGORY = "key_recipe_category";
    public static String KEY_RECIPE_SOURCE = "key_recipe_source";
    public static String KEY_RECIPE_FILTER_MODEL = "key_recipe_filter_mode";
    public static String KEY_RECIPE_FILTER_MODEL_RATING = "key_recipe_filter_mode_rating";
    public static String KEY_RECIPE_FILTER_MODEL_READY_IN_END = "key_recipe_filter_mode_ready_in_end";
    public static String KEY_RECIPE_FILTER_MODEL_READY_IN_START = "key_recipe_filter_mode_ready_in_start";
    public static String KEY_RECIPE_ENTITY = "key_recipe_entity";
    public static String KEY_RECIPE_CATEGORY_ID = "key_recipe_category_id";
    public static String KEY_RECIPE_VIDEO_FILE_ENTITY = "key_recipe_video_file_entity";
    public static String KEY_RECIPE_VIDEO_CACHE_ENTITY = "key_recipe_video_cache_entity";
    public static String KEY_RECIPE_FILTER_TYPE = "key_recipe_filter_type";
    /**
     * Source codes run from 0 to 3: default, remote, weekly planner and shopping list.
     */
    public static int KEY_RECIPE_DEFAULT_SOURCE = 0x0;
    /**
     * Both default ids are -1, held as boxed Long values.
     */
    public static Long KEY_RECIPE_DEFAULT_ID = -1L;
    public static Long KEY_RECIPE_DEFAULT_TRANSLATION_ID = -1L;
    public static int KEY_RECIPE_REMOTE_SOURCE = 0x1;
    public static int KEY_RECIPE_WEEKLY_PLANNER_SOURCE = 0x2;
    public static int KEY_RECIPE_SHOPPING_LIST_SOURCE = 0x3;
    public static String KEY_SEARCH_KEYWORD = "key_search_keyword";

    public static final String KEY_RATING = "key_rating";
    public static final String KEY_TOTAL_RATING = "key_total_rating";
    public static final String KEY_LOGIN_SUCCESSFUL_BACK_HOME_ACTIVITY = "key_login_successful_call_back_go_home_activity";
    public static final String KEY_BY_SETTING_START_CONSENT = "key_by_setting_start_consent";
}
