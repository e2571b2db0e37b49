/*
 * Maps raw filter and recipe-source keys to localized labels read from the application context's
 * string resources. Both lookups follow one pattern. They start from the caller's default label
 * and swap in a resource string when the key equals one of the constants here. Otherwise they keep
 * the default. The source lookup also compares the key with the signed-in user's id, so it reads
 * the user session at call time.
 */
package app.recipe.ui2;

import android.text.TextUtils;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;

import app.auth.UserSession;

public class FilterLabels {
    //Recipe access labels by device generation
    public static final String ACCESS_LABEL_OLD = "MC1.1";
    /**
     * Device-generation keys are matched exactly, so any other version string falls through to the
     * default label.
     */
    public static final String ACCESS_LABEL_CONNECT = "MC2.0";
    public static final String ACCESS_LABEL_SMART = "MC3.0";

    //Recipe source names
    public static final String TEXT_OFFICIAL = "official";
    public static final String TEXT_MEMBER = "member";
    public static final String TEXT_VIDEO = "video";

    //Filter type name
    public static final String TYPE_NAME_RATING = "rating";
    public static final String TYPE_NAME_INGREDIENT = "ingredientCategory";
    public static final String TYPE_NAME_MEDIA = "media";
    public static final String TYPE_NAME_COMPLEXITY = "complexity";
    /**
     * The meal-type filter's key is "category", and getFilterTypeName maps it to the meal-type
     * string rather than to a generic category label.
     */
    public static final String TYPE_NAME_MEAL_TYPE = "category";
    public static final String TYPE_NAME_DURATION = "duration";
    public static final String TYPE_NAME_DEVICE_TYPES = "deviceTypes";
    public static final String TYPE_NAME_SOURCE = "source";
    public static final String TYPE_NAME_NUTRIENTS = "nutrients";

    /**
     * When typeName matches nothing, the default label is returned unchanged. That value is null
     * if defaultLabel is null and typeName is not empty.
     */
    public static String getRecipeSourceLabel(String defaultLabel, String typeName) {
        String rst = defaultLabel;
        // The method returns an empty string only when both inputs are empty. An empty typeName
        // with a non-empty default returns the default.
        if (TextUtils.isEmpty(typeName) && TextUtils.isEmpty(defaultLabel)) {
            return ("");
        }

        if (TextUtils.equals(TEXT_OFFICIAL, typeName)) {
            rst = CompanionApplication.getAppContext().getString(R.string.recipe_source_official);
        } else if (TextUtils.equals(TEXT_MEMBER, typeName)) {
            rst = CompanionApplication.getAppContext().getString(R.string.recipe_source_member);
        } else if (TextUtils.equals(TEXT_VIDEO, typeName)) {
            rst = CompanionApplication.getAppContext().getString(R.string.filter_type_name_media_video);
        } else if (TextUtils.equals(ACCESS_LABEL_OLD, typeName)) {
            rst = CompanionApplication.getAppContext().getString(R.string.recipe_source_mc_plus);
        } else if (TextUtils.equals(ACCESS_LABEL_CONNECT, typeName)) {
            rst = CompanionApplication.getAppContext().getString(R.string.recipe_source_mc_connect);
        } else if (TextUtils.equals(ACCESS_LABEL_SMART, typeName)) {
            rst = CompanionApplication.getAppContext().getString(R.string.recipe_source_mc_smart);
        } else if (!TextUtils.isEmpty(typeName) && TextUtils.equals("" + UserSession.getInstance().getUserId(), typeName)) {
            rst = CompanionApplication.getAppContext().getString(R.string.my_recipe);
        }

        return rst;
    }

    /**
     * Uses the same fallback rules as getRecipeSourceLabel. It returns an empty string when both
     * inputs are empty, the localized filter title for a known key, and the default label
     * otherwise.
     */
    public static String getFilterTypeName(String defaultLabel, String typeName) {
        String rst = defaultLabel;
        if (TextUtils.isEmpty(typeName) && TextUtils.isEmpty(defaultLabel)) {
            return ("");
        }

        if (TextUtils.equals(TYPE_NAME_RATING, typeName)) {
            rst = CompanionApplication.getAppContext().getString(R.string.filter_type_name_minimum_rating);
        } else if (TextUtils.equals(TYPE_NAME_INGREDIENT, typeName)) {
            rst = CompanionApplication.getAppContext().getString(R.string.filter_type_name_ingredients);
        } else if (TextUtils.equals(TYPE_NAME_MEDIA, typeName)) {
            rst = CompanionApplication.getAppContext().getString(R.string.filter_type_name_media);
        } else if (TextUtils.equals(TYPE_NAME_COMPLEXITY, typeName)) {
            rst = CompanionApplication.getAppContext().getString(R.string.filter_type_name_level);
        } else if (TextUtils.equals(TYPE_NAME_MEAL_TYPE, typeName)) {
            rst = CompanionApplication.getAppContext().getString(R.string.filter_type_name_meal_type);
        } else if (TextUtils.equals(TYPE_NAME_DURATION, typeName)) {
            rst = CompanionApplication.getAppContext().getString(R.string.filter_type_name_ready_in);
        } else if (TextUtils.equals(TYPE_NAME_DEVICE_TYPES, typeName)) {
            rst = CompanionApplication.getAppContext().getString(R.string.filter_type_name_device_type);
        } else if (TextUtils.equals(TYPE_NAME_SOURCE, typeName)) {
            rst = CompanionApplication.getAppContext().getString(R.string.filter_type_name_recipe_sources);
        } else if (TextUtils.equals(TYPE_NAME_NUTRIENTS, typeName)) {
            rst = CompanionApplication.getAppContext().getString(R.string.nutritions);
        }

        return rst;
    }
}
