/*
 * Translates recipe mode strings, plus an optional cleaning mode, into integer mode ids, and turns
 * those ids into icon resources and localized names. getModeIdWithCleaning produces the id, and
 * getModeIcon and getModeName consume it, so the three must agree on the id set. Unknown input
 * falls back to the customized id, icon and name. getCleaningModeLabel works separately on an
 * already localized mode label and a device setting.
 */
package app.util2;

import android.content.Context;

import com.velronex.companion.R;
import com.velronex.companion.entity.RecipeServingSizes;

/**
 * DES:  recipe mode translate to id
 */

public class CookingModeMapper {


    /**
     * Passes an empty cleaning mode, so "precleaning" maps to 13 and the short/long branches
     * further down never match.
     */
    public static int getModeId(String modeString) {
        return getModeIdWithCleaning(modeString, "");
    }

    /**
     * modeString must be non-null, because the first equals call throws on null. Any unmatched
     * string keeps the initial 17, the id that the other methods treat as customized.
     */
    public static int getModeIdWithCleaning(String modeString, String cleaningMode) {
        int modeId = 17;
        if (modeString.equals("customized")) {
            modeId = 17;
        } else if (modeString.equals("steaming")) {
            modeId = 4;
        } else if (modeString.equals("kneading")) {
            modeId = 2;
        } else if (modeString.equals("kneading_solid_dough")) {
            modeId = 201;
        } else if (modeString.equals("kneading_soft_dough")) {
            modeId = 202;
        } else if (modeString.equals("kneading_liquid_dough")) {
            modeId = 203;
        } else if (modeString.equals("roasting")) {
            modeId = 3;
        } else if (modeString.equals("scale")) {
            modeId = 16;
        } else if (modeString.equals("turbo")) {
            modeId = 5;
        } else if (modeString.equals("sous_vide")) {
            modeId = 7;
        } else if (modeString.equals("slow_cooking")) {
            modeId = 8;
        } else if (modeString.equals("cooking_eggs")) {
            modeId = 6;
        } else if (modeString.equals("precleaning")) {
            // Precleaning splits by cleaning mode, ignoring case: "short" gives 14, "long" gives
            // 15, and anything else, including an empty string, gives 13.
            if ("short".equalsIgnoreCase(cleaningMode)) {
                modeId = 14;
            } else if ("long".equalsIgnoreCase(cleaningMode)) {
                modeId = 15;
            } else {
                modeId = 13;
            }
        } else if ("short".equalsIgnoreCase(cleaningMode)) {
            modeId = 14;
        } else if ("long".equalsIgnoreCase(cleaningMode)) {
            modeId = 15;
        } else if (modeString.equals("fermentation")) {
            modeId = 9;
        } else if (modeString.equals("ramp")) {
            modeId = 18;
        } else if (modeString.equals("puree")) {
            modeId = 10;
        } else if (modeString.equals("smoothie")) {
            modeId = 11;
        } else if (modeString.equals("rice_cooking")) {
            modeId = 19;
        } else if (modeString.equals("food_processor")) {
            modeId = 20;
        }
        return modeId;
    }

    public static int getModeIcon(Context context, int modeId) {
        int iconId = R.drawable.lib_res_svg_recipe_mode_customized;
        // Ids 13, 14 and 15 share one icon. Any id not listed, such as 12, keeps the customized
        // icon set before the switch.
        switch (modeId) {
            case 2:
                iconId = R.drawable.lib_res_svg_recipe_mode_kneading;
                break;
            case 203:
                iconId = R.drawable.lib_res_svg_recipe_mode_kneading_liquid;
                break;
            case 202:
                iconId = R.drawable.lib_res_svg_recipe_mode_kneading_soft;
                break;
            case 201:
                iconId = R.drawable.lib_res_svg_recipe_mode_kneading_solid;
                break;
            case 17:
                iconId = R.drawable.lib_res_svg_recipe_mode_customized;
                break;
            case 4:
                iconId = R.drawable.lib_res_svg_recipe_mode_steaming;
                break;
            case 13:
            case 14:
            case 15:
                iconId = R.drawable.lib_res_svg_recipe_mode_precleaning;
                break;
            case 3:
                iconId = R.drawable.lib_res_svg_recipe_mode_roasting;
                break;
            case 5:
                iconId = R.drawable.lib_res_svg_recipe_mode_turbo;
                break;
            case 7:
                iconId = R.drawable.lib_res_svg_recipe_mode_sous_vide;
                break;
            case 6:
                iconId = R.drawable.lib_res_svg_recipe_mode_cook_eggs;
                break;
            case 8:
                iconId = R.drawable.lib_res_svg_recipe_mode_slow_cook;
                break;
            case 9:
                iconId = R.drawable.lib_res_svg_recipe_mode_fermentation;
                break;
            case 16:
                iconId = R.drawable.lib_res_svg_recipe_detail_scale;
                break;
            case 18:
                iconId = R.drawable.lib_res_svg_recipe_mode_ramp;
                break;
            case 10:
                iconId = R.drawable.lib_res_svg_recipe_mode_puree;
                break;
            case 11:
                iconId = R.drawable.lib_res_svg_recipe_mode_smoothie;
                break;
            case 19:
                iconId = R.drawable.lib_res_svg_recipe_mode_ricecooking;
                break;
            case 20:
                iconId = R.drawable.lib_res_svg_recipe_mode_foodprocessor;
                break;
        }
        return iconId;
    }

    /**
     * Maps an id back to a localized name using the given context's resources.
     */
    public static String getModeName(Context context, int modeId) {
        String modeName;
        switch (modeId) {
            case 2:
                modeName = context.getString(R.string.mode_type_knead);
                break;
            case 203:
                modeName = context.getString(R.string.mode_type_liquid_knead);
                break;
            case 202:
                modeName = context.getString(R.string.mode_type_soft_knead);
                break;
            case 201:
                modeName = context.getString(R.string.mode_type_solid_knead);
                break;
            case 17:
                modeName = context.getString(R.string.customized);
                break;
            case 4:
                modeName = context.getString(R.string.steaming);
                break;
            case 3:
                modeName = context.getString(R.string.roasting);
                break;
            case 5:
                modeName = context.getString(R.string.turbo);
                break;
            case 6:
                modeName = context.getString(R.string.cooking_eggs);
                break;
            case 7:
                modeName = context.getString(R.string.sous_vide);
                break;
            case 8:
                modeName = context.getString(R.string.slow_cook);
                break;
            case 9:
                modeName = context.getString(R.string.fermentation);
                break;
            case 10:
                modeName = context.getString(R.string.puree);
                break;
            case 11:
                modeName = context.getString(R.string.smoothie);
                break;
            // Ids 12, 13 and 14 all read as short cleaning and only 15 as long. So precleaning
            // with no cleaning mode (13) is labeled short.
            case 12:
            case 13:
            case 14:
                modeName = context.getString(R.string.short_cleaning);
                break;
            case 15:
                modeName = context.getString(R.string.long_cleaning);
                break;
            case 16:
                modeName = context.getString(R.string.scale);
                break;
            case 18:
                modeName = context.getString(R.string.ramp);
                break;
            case 19:
                modeName = context.getString(R.string.rice_cooking);
                break;
            case 20:
                modeName = context.getString(R.string.mode_type_food_processor);
                break;
            // Any other id, including the customized 17, uses the customized name.
            default:
                modeName = context.getString(R.string.customized);
                break;
        }
        return modeName;
    }

    /**
     * Replaces a localized pre-cleaning label with the short or long cleaning label, and returns
     * any other mode label unchanged.
     */
    public static String getCleaningModeLabel(Context context, RecipeServingSizes.DeviceSetting deviceSetting, String cookingMode) {
        String mode = cookingMode;
        // The label match ignores case, but the check of the device setting's cleaning mode below
        // is exact. So "Short" from the device yields the long label. deviceSetting is read only
        // when the label matches.
        if (context.getString(R.string.pre_cleaning).equalsIgnoreCase(cookingMode)) {
            mode = context.getString("short".equals(deviceSetting.getCleaningMode()) ? R.string.short_cleaning : R.string.long_cleaning);
        }
        return mode;
    }

}
