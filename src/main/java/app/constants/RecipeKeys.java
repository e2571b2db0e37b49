/*
 * Collects the string keys used to pass recipe, filter, magazine, video and search data, plus
 * shared integer and Long sentinel values that mark missing or default ids, steps and types.
 */
package app.constants;

public class RecipeKeys {
    /**
     * The filter keys cover type, category, mode and rating, plus a ready-in range stored under
     * separate start and end keys.
     */
    public static String filterTypeKey = "key_recipe_filter_type";
    public static String categoryKey = "key_recipe_category";
    public static String categoryIdKey = "key_recipe_category_id";
    public static String filterModeKey = "key_recipe_filter_mode";
    public static String filterModeRatingKey = "key_recipe_filter_mode_rating";
    public static String filterModeReadyInStartKey = "key_recipe_filter_mode_ready_in_start";
    public static String filterModeReadyInEndKey = "key_recipe_filter_mode_ready_in_end";
    public static String entityKey = "key_recipe_entity";
    public static String imgKey = "key_recipe_img";
    public static String stepsKey = "key_recipe_steps";
    public static String typeKey = "key_recipe_type";
    public static String sourceKey = "key_recipe_source";
    public static String watermarkKey = "key_recipe_watermark";
    public static String listPositionKey = "key_recipe_list_position";
    public static String magazineEntityKey = "key_magazine_entity";
    public static String magazineVideoIdKey = "key_magazine_video_id";
    /**
     * INVALID_ID marks an absent id as -1, and defaultValue is 0.
     */
    public static int INVALID_ID = -1;
    public static int defaultValue = 0;
    /**
     * firstType through fifthType are the consecutive values 1 to 5.
     */
    public static int firstType = 1;
    public static int secondType = 2;
    public static int thirdType = 3;
    public static int fourthType = 4;
    public static int fifthType = 5;
    public static String recipeIdKey = "key_recipe_id";
    /**
     * invalidLongId and defaultId both hold -1 and zeroLongId holds 0, boxed as Long for use where
     * a Long id is expected.
     */
    public static Long invalidLongId = -1L;
    public static String translationIdKey = "key_recipe_translation_id";
    public static String stepIndexKey = "key_recipe_step_index";
    /**
     * invalidStepIndex uses -1, so a valid step index is 0 or more.
     */
    public static int invalidStepIndex = -1;
    public static String servingSizeKey = "key_recipe_serving_size";
    public static Long zeroLongId = 0L;
    public static Long defaultId = -1L;
    public static String videoFileEntityKey = "key_recipe_video_file_entity";
    public static String videoCacheEntityKey = "key_recipe_video_cache_entity";
    public static String languageKey = "key_recipe_language";
    public static String searchKeywordKey = "key_search_keyword";
}
