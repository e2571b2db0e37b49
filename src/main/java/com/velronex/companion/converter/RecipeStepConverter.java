/*
 * Turns a recipe step's device setting into the visibility flags, text and drawables a step view
 * shows, with one static method per field. Nearly every method maps the mode to an integer cook
 * type through CookModeUtils and branches on it, so a visibility check and its matching text
 * getter must agree on which types they handle. For example, type 6 drives the egg fields and type
 * 17 the speed and direction fields. Speed, temperature, time and weight are read from the first
 * entry of the settings list only, while the interval count uses the list size. Strings and
 * drawables are resolved through the application's global context.
 */
package com.velronex.companion.converter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.net.entity.DeviceSettingInfo;
import com.velronex.companion.net.entity.NoteEntity;
import com.velronex.companion.utils.CookModeUtils;

import java.util.List;

/**
 * Holds no state; each method returns View.VISIBLE or View.GONE, a string (empty when there is
 * nothing to show) or a Drawable.
 */
public class RecipeStepConverter {

    /**
     * Works on the DeviceSettingInfo form rather than a recipe step and uses the one-argument cook
     * type conversion, so the cleaning mode takes no part here. It hides the field when the info
     * or its parameters are null, and shows it only for cook types 14 and 15.
     */
    public static int isPreCleaningVisible(DeviceSettingInfo deviceSettingInfo) {
        if (deviceSettingInfo == null || deviceSettingInfo.getParameters() == null) {
            return View.GONE;
        }
        int cookType = CookModeUtils.convertCookType(deviceSettingInfo.getMode());

        if (cookType != 15 && cookType != 14) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    /**
     * Null and empty text both give GONE, since TextUtils.isEmpty treats them alike.
     */
    public static int isDescriptionVisible(String text) {
        if (TextUtils.isEmpty(text)){
            return View.GONE;
        }else {
            return View.VISIBLE;
        }
    }

    /**
     * Unlike isPreCleaningVisible, the cook type here is derived from both the mode and the
     * cleaning mode, and only types 14 and 15 show the icon. Like most methods below, it expects a
     * non-null step and null-checks only the step's device setting.
     */
    public static int isPreCleaningIconVisible(RecipeServingSizes.Steps entity) {
        RecipeServingSizes.DeviceSetting deviceSettingInfo = entity.getDeviceSetting();
        if (deviceSettingInfo == null){
            return View.GONE;
        }
        int cookType = CookModeUtils.convertCookType(deviceSettingInfo.getMode(),
                deviceSettingInfo.getCleaningMode());

        if (cookType != 15 && cookType != 14) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    /**
     * Egg fields show only for cook type 6, which is also the type for which getDeviceTimer
     * delegates to getEggTime.
     */
    public static int isEggModeVisible(RecipeServingSizes.Steps entity) {
        RecipeServingSizes.DeviceSetting deviceSettingInfo = entity.getDeviceSetting();
        if (deviceSettingInfo == null) {
            return View.GONE;
        }
        int cookType = CookModeUtils.convertCookType(deviceSettingInfo.getMode());
        if (cookType == 6) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * Needs at least one settings entry, because getDeviceSpeed reads the speed from the first
     * one; after that, only cook type 17 shows the field.
     */
    public static int isDeviceSpeedVisible(RecipeServingSizes.Steps entity) {
        RecipeServingSizes.DeviceSetting deviceSettingInfo = entity.getDeviceSetting();
        if (deviceSettingInfo == null || deviceSettingInfo.getSettings() == null
                || deviceSettingInfo.getSettings().size() == 0) {
            return View.GONE;
        }
        int cookType = CookModeUtils.convertCookType(deviceSettingInfo.getMode());
        if (cookType == 17) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * Requires a non-empty settings list even for cook type 3, although getDeviceTemperature
     * returns a fixed 130°C for that type without reading settings.
     */
    public static int isDeviceTemperatureVisible(RecipeServingSizes.Steps entity) {
        RecipeServingSizes.DeviceSetting deviceSettingInfo = entity.getDeviceSetting();
        if (deviceSettingInfo == null || deviceSettingInfo.getSettings() == null
                || deviceSettingInfo.getSettings().size() == 0) {
            return View.GONE;
        }
        int cookType = CookModeUtils.convertCookType(deviceSettingInfo.getMode());
        if (cookType == 8 || cookType == 17
                || cookType == 7
                || cookType == 3
                || cookType == 9) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * Types 6 and 13 show the timer before any settings check, because getDeviceTimer builds their
     * text from egg size and texture or from the cleaning mode. Every other type needs a first
     * settings entry with a non-null time. Types 16 and 18 stay hidden even when that time is
     * present.
     */
    public static int isDeviceTimerVisible(RecipeServingSizes.Steps entity) {
        RecipeServingSizes.DeviceSetting deviceSettingInfo = entity.getDeviceSetting();
        if (deviceSettingInfo == null) {
            return View.GONE;
        }
        int cookType = CookModeUtils.convertCookType(deviceSettingInfo.getMode());

        if (cookType == 6) {
            return View.VISIBLE;
        } else if (cookType == 13) {
            return View.VISIBLE;
        }

        if (deviceSettingInfo.getSettings() == null
                || deviceSettingInfo.getSettings().size() == 0) {
            return View.GONE;
        }

        if (deviceSettingInfo.getSettings().get(0).getTime() == null) {
            return View.GONE;
        }

        if (cookType == 16 || cookType == 18) {
            return View.GONE;
        }

        return View.VISIBLE;
    }

    /**
     * Uses the same guard as the speed check; direction shows only for cook type 17.
     */
    public static int isDeviceDirectionVisible(RecipeServingSizes.Steps entity) {
        RecipeServingSizes.DeviceSetting deviceSettingInfo = entity.getDeviceSetting();
        if (deviceSettingInfo == null || deviceSettingInfo.getSettings() == null
                || deviceSettingInfo.getSettings().size() == 0) {
            return View.GONE;
        }
        int cookType = CookModeUtils.convertCookType(deviceSettingInfo.getMode());
        if (cookType == 17) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * Returns the direction drawable when the step, its setting or its reverse flag is null, and
     * also when reverse is true. Only an explicit false switches to the intervals drawable.
     */
    public static Drawable getDirectionDrawable(RecipeServingSizes.Steps entity){
        Context context = CompanionApplication.getGlobalContext();
        Drawable drawable = ContextCompat.getDrawable(context,
                R.drawable.lib_res_svg_recipe_detail_step_direction);

        if (entity != null){
            if (entity.getDeviceSetting() == null
                    || entity.getDeviceSetting().getReverse() == null){
                return drawable;
            }

            if (entity.getDeviceSetting().getReverse()){
                return drawable;
            } else {
                drawable = ContextCompat.getDrawable(context,
                        R.drawable.lib_res_svg_recipe_detail_step_intervals);
                return drawable;
            }
        }

        return drawable;
    }

    /**
     * Scale shows only for cook type 16. getDeviceScale still returns empty text when the first
     * setting has no weight.
     */
    public static int isDeviceScaleVisible(RecipeServingSizes.Steps entity) {
        RecipeServingSizes.DeviceSetting deviceSettingInfo = entity.getDeviceSetting();
        if (deviceSettingInfo == null){
            return View.GONE;
        }
        int cookType = CookModeUtils.convertCookType(deviceSettingInfo.getMode());
        if (cookType == 16) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * Intervals show only for cook type 18; the count text comes from getIntervals.
     */
    public static int isDeviceIntervalsVisible(RecipeServingSizes.Steps entity) {
        RecipeServingSizes.DeviceSetting deviceSettingInfo = entity.getDeviceSetting();
        if (deviceSettingInfo == null){
            return View.GONE;
        }
        int cookType = CookModeUtils.convertCookType(deviceSettingInfo.getMode());
        if (cookType == 18) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * Counts the settings entries instead of reading a field from them, and picks the plural
     * string when there is more than one. Three entries give "3 " plus the interval_plural text;
     * one entry gives "1 " plus the interval text.
     */
    public static String getIntervals(RecipeServingSizes.Steps entity) {
        RecipeServingSizes.DeviceSetting deviceSetting = entity.getDeviceSetting();
        if (deviceSetting == null) {
            return "";
        }

        List<RecipeServingSizes.Settings> settings = deviceSetting.getSettings();
        if (settings == null || settings.size() == 0) {
            return "";
        }

        int size = settings.size();
        Context context = CompanionApplication.getGlobalContext();
        String interval = context.getString(size > 1 ? R.string.interval_plural : R.string.interval);
        return size + " " + interval;
    }

    public static int isVideoVisible(RecipeServingSizes.Steps entity) {
        if (entity.getVideo() == null) {
            return View.GONE;
        } else {
            if (entity.getVideo().getLandscape() == null
                    && entity.getVideo().getPortrait() == null) {
                return View.GONE;
            } else {
                return View.VISIBLE;
            }
        }
    }

    /**
     * The speed of the first entry is turned into text by concatenation; a null speed gives empty
     * text rather than "null".
     */
    public static String getDeviceSpeed(RecipeServingSizes.Steps entity) {
        RecipeServingSizes.DeviceSetting deviceSetting = entity.getDeviceSetting();
        if (deviceSetting == null) {
            return "";
        }

        List<RecipeServingSizes.Settings> settings = deviceSetting.getSettings();
        if (settings == null || settings.size() == 0) {
            return "";
        }

        if (settings.get(0).getSpeed() == null) {
            return "";
        }

        return "" + settings.get(0).getSpeed();
    }

    /**
     * The order of checks decides the result. Cook type 3 returns a fixed 130°C before settings
     * are read; next, a temperature in the first setting wins; only then does cook type 17 fall
     * back to 0°C. Any other type with no temperature gives empty text.
     */
    public static String getDeviceTemperature(RecipeServingSizes.Steps entity) {
        RecipeServingSizes.DeviceSetting deviceSetting = entity.getDeviceSetting();
        if (deviceSetting != null) {

            int cookType = CookModeUtils.convertCookType(deviceSetting.getMode());

            if (cookType == 3) {
                return "130°C";
            }

            List<RecipeServingSizes.Settings> settings = deviceSetting.getSettings();

            if (settings != null && settings.size() != 0 && settings.get(0).getTemperature() != null) {
                return settings.get(0).getTemperature() + "°C";
            }

            if (cookType == 17) {
                return "0°C";
            }
        }
        return "";
    }

    /**
     * Looks up a fixed cooking time from egg size and texture, both compared ignoring case. An
     * empty, unknown or unmatched value gives empty text. For example, size "medium" with texture
     * "WAXY_SOFT" returns "12 " followed by the minute_plural string.
     */
    public static String getEggTime(RecipeServingSizes.Steps entity) {
        Context context = CompanionApplication.getGlobalContext();
        RecipeServingSizes.DeviceSetting deviceSetting = entity.getDeviceSetting();
        if (deviceSetting == null) {
            return "";
        }

        String textureStr = deviceSetting.getTexture();
        String size = deviceSetting.getSize();
        if (TextUtils.isEmpty(textureStr) || TextUtils.isEmpty(size)) {
            return "";
        }

        if ("Small".equalsIgnoreCase(size)) {
            if ("Soft".equalsIgnoreCase(textureStr)) {
                return "8 " + context.getString(R.string.minute_plural);
            } else if ("waxy_soft".equalsIgnoreCase(textureStr)) {
                return "9 " + context.getString(R.string.minute_plural);
            } else if ("Hard".equalsIgnoreCase(textureStr)) {
                return "15 " + context.getString(R.string.minute_plural);
            } else {
                return "";
            }
        } else if ("Medium".equalsIgnoreCase(size)) {
            if ("Soft".equalsIgnoreCase(textureStr)) {
                return "10 " + context.getString(R.string.minute_plural);
            } else if ("waxy_soft".equalsIgnoreCase(textureStr)) {
                return "12 " + context.getString(R.string.minute_plural);
            } else if ("Hard".equalsIgnoreCase(textureStr)) {
                return "18 " + context.getString(R.string.minute_plural);
            } else {
                return "";
            }
        } else if ("Large".equalsIgnoreCase(size)) {
            if ("Soft".equalsIgnoreCase(textureStr)) {
                return "11 " + context.getString(R.string.minute_plural);
            } else if ("waxy_soft".equalsIgnoreCase(textureStr)) {
                return "13 " + context.getString(R.string.minute_plural);
            } else if ("Hard".equalsIgnoreCase(textureStr)) {
                return "18 " + context.getString(R.string.minute_plural);
            }
        }

        // A Large size with an unmatched texture also ends here and returns empty text.
        return "";
    }

    /**
     * Chooses the timer text by cook type. Type 6 delegates to getEggTime, type 13 uses a fixed
     * duration picked by cleaning mode, and every other type formats the first setting's time, in
     * seconds, through secondToTime.
     */
    public static String getDeviceTimer(RecipeServingSizes.Steps entity) {
        RecipeServingSizes.DeviceSetting deviceSetting = entity.getDeviceSetting();
        if (deviceSetting == null) {
            return "";
        }

        int cookType = CookModeUtils.convertCookType(deviceSetting.getMode());

        if (cookType == 6) {
            return getEggTime(entity);
        }

        Context context = CompanionApplication.getGlobalContext();

        // For cook type 13, "short" gives 1 minute 30 seconds and "long" gives 1 minute 45
        // seconds, both spelled out with the minute_plural and second strings. Any other cleaning
        // mode gives empty text.
        if (cookType == 13) {
            if ("short".equalsIgnoreCase(deviceSetting.getCleaningMode())) {
                return "1 " + context.getString(R.string.minute_plural)
                        + " 30 " + context.getString(R.string.second);
            } else if ("long".equalsIgnoreCase(deviceSetting.getCleaningMode())) {
                return "1 " + context.getString(R.string.minute_plural)
                        + " 45 " + context.getString(R.string.second);
            }
            return "";
        }

        List<RecipeServingSizes.Settings> settings = deviceSetting.getSettings();
        if (settings == null || settings.size() == 0) {
            return "";
        }

        if (settings.get(0).getTime() == null) {
            return "";
        }

        // The time is passed where an int is expected, so the null check above is what keeps this
        // call from failing.
        return secondToTime(context, settings.get(0).getTime());
    }

    // Formats a duration in seconds as hours, minutes and seconds text, leaving out zero parts.
    private static String secondToTime(Context context, int totalSeconds) {
        int SECONDS_PER_MINUTE = 60;
        int SECONDS_PER_HOUR = 60 * 60;
        // Splits the total into parts. For 3725 seconds, hours = 3725 / 3600 = 1, minutes = (3725
        // % 3600) / 60 = 2 and seconds = 3725 % 60 = 5, so the full three-part form at the end is
        // returned.
        long hours = totalSeconds / SECONDS_PER_HOUR;
        long minutes = (totalSeconds % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE;
        long seconds = totalSeconds % SECONDS_PER_MINUTE;

        // A time of zero seconds gives empty text, the same as a missing time.
        if (hours == 0 && minutes == 0 && seconds == 0) return "";
        if (minutes == 0 && seconds == 0)
            return hours + " " + context.getString(R.string.hour_plural);
        if (hours == 0 && minutes == 0) return seconds + " " + context.getString(R.string.second);
        if (hours == 0 && seconds == 0)
            return minutes + " " + context.getString(R.string.minute_plural);
        // Reached when only hours is zero. For 90 seconds this prints "1 " minute_plural " 30 "
        // second.
        if (hours == 0)
            return minutes + " " + context.getString(R.string.minute_plural)
                    + " " + seconds + " " + context.getString(R.string.second);
        if (minutes == 0) return hours + " " + context.getString(R.string.hour_plural)
                + " " + seconds + " " + context.getString(R.string.second);

        if (seconds == 0) return hours + " " + context.getString(R.string.hour_plural) +
                " " + minutes + " " + context.getString(R.string.minute_plural);

        return hours + " " + context.getString(R.string.hour_plural) +
                " " + minutes + " " + context.getString(R.string.minute_plural) +
                " " + seconds + " " + context.getString(R.string.second);
    }

    /**
     * Unlike most methods here, it accepts a null step; a null setting or reverse flag also gives
     * empty text. Reverse true maps to the turning-left string and false to turning-right,
     * matching the choice made in getDirectionDrawable.
     */
    public static String getDeviceDirection(RecipeServingSizes.Steps recipeSteps) {
        if (recipeSteps == null
                || recipeSteps.getDeviceSetting() == null
                || recipeSteps.getDeviceSetting().getReverse() == null){
            return "";
        }

        if (recipeSteps.getDeviceSetting().getReverse()){
            return CompanionApplication.getGlobalContext()
                    .getString(R.string.turning_knife_to_left);
        }

        return CompanionApplication.getGlobalContext()
                .getString(R.string.turning_knife_to_right);
    }

    /**
     * Appends a "g" suffix to the first entry's weight; for example, 250 gives "250g".
     */
    public static String getDeviceScale(RecipeServingSizes.Steps entity) {
        RecipeServingSizes.DeviceSetting deviceSetting = entity.getDeviceSetting();
        if (deviceSetting == null) {
            return "";
        }
        List<RecipeServingSizes.Settings> settings = deviceSetting.getSettings();
        if (settings == null || settings.size() == 0) {
            return "";
        }

        if (settings.get(0).getWeight() == null) {
            return "";
        }

        return settings.get(0).getWeight() + "g";
    }

    /**
     * Falls back to the customized-mode drawable only when there is no device setting. Otherwise
     * the resource id comes from CookModeUtils.getModeIcon for the converted cook type.
     */
    public static Drawable getDeviceModeDrawable(RecipeServingSizes.Steps recipeSteps) {
        Context context = CompanionApplication.getGlobalContext();
        Drawable type = ContextCompat.getDrawable(context, R.drawable.lib_res_svg_recipe_mode_customized);
        if (recipeSteps.getDeviceSetting() == null) {
            return type;
        }
        return ContextCompat.getDrawable(context, CookModeUtils.getModeIcon(context,
                CookModeUtils.convertCookType(recipeSteps.getDeviceSetting().getMode())));
    }

    /**
     * Uses the two-argument cook type, like isPreCleaningIconVisible. Type 14 gets the
     * short-cleaning text; any other type, including 15 and non-cleaning types, gets the
     * long-cleaning text.
     */
    public static String getPreCleaningText(RecipeServingSizes.Steps recipeSteps) {
        RecipeServingSizes.DeviceSetting deviceSetting = recipeSteps.getDeviceSetting();
        if (deviceSetting == null) {
            return "";
        }
        Context context = CompanionApplication.getGlobalContext();
        int cookType = CookModeUtils.convertCookType(deviceSetting.getMode(),
                deviceSetting.getCleaningMode());

        if (cookType == 14) {
            return context.getString(R.string.short_cleaning);
        }
        return context.getString(R.string.long_cleaning);
    }

    /**
     * Follows the same rule as getPreCleaningText: the long-cleaning drawable by default, and the
     * short-cleaning one only for cook type 14.
     */
    public static Drawable getPreCleaningDrawable(RecipeServingSizes.Steps recipeSteps) {
        Context context = CompanionApplication.getGlobalContext();
        Drawable type = ContextCompat.getDrawable(context,
                R.drawable.lib_res_svg_recipe_mode_long_cleaning);
        if (recipeSteps.getDeviceSetting() == null) {
            return type;
        }
        int cookType = CookModeUtils.convertCookType(recipeSteps.getDeviceSetting().getMode(),
                recipeSteps.getDeviceSetting().getCleaningMode());

        if (cookType == 14) {
            type = ContextCompat.getDrawable(context,
                    R.drawable.lib_res_svg_recipe_mode_short_cleaning);
        }
        return type;
    }

    /**
     * Returns empty text unless the cook type is 6. Texture values are matched ignoring case to
     * their localized strings, and any other texture gives empty text.
     */
    public static String getEggModeTextureText(RecipeServingSizes.Steps recipeSteps) {
        if (recipeSteps.getDeviceSetting() == null) {
            return "";
        }

        if (CookModeUtils.convertCookType(recipeSteps.getDeviceSetting().getMode()) != 6) {
            return "";
        }

        Context context = CompanionApplication.getGlobalContext();
        String textureStr = recipeSteps.getDeviceSetting().getTexture();

        if ("soft".equalsIgnoreCase(textureStr)) {
            return context.getString(R.string.soft);
        } else if ("waxy_soft".equalsIgnoreCase(textureStr)) {
            return context.getString(R.string.waxy_soft);
        } else if ("hard".equalsIgnoreCase(textureStr)) {
            return context.getString(R.string.hard);
        }

        return "";
    }

    /**
     * Uses the same guards as the texture text. The size values small, medium and large map to
     * their localized strings; anything else gives empty text.
     */
    public static String getEggModeSizeText(RecipeServingSizes.Steps recipeSteps) {
        if (recipeSteps.getDeviceSetting() == null) {
            return "";
        }

        if (CookModeUtils.convertCookType(recipeSteps.getDeviceSetting().getMode()) != 6) {
            return "";
        }

        Context context = CompanionApplication.getGlobalContext();
        String sizeStr = recipeSteps.getDeviceSetting().getSize();
        if ("small".equalsIgnoreCase(sizeStr)) {
            return context.getString(R.string.small);
        } else if ("medium".equalsIgnoreCase(sizeStr)) {
            return context.getString(R.string.medium);
        } else if ("large".equalsIgnoreCase(sizeStr)) {
            return context.getString(R.string.large);
        }

        return "";
    }

    /**
     * Starts from the soft-egg drawable and keeps it when the setting is missing, the type is not
     * 6 or the texture is unknown. Only waxy_soft and hard replace it.
     */
    public static Drawable getEggModeTextureDrawable(RecipeServingSizes.Steps recipeSteps) {
        Context context = CompanionApplication.getGlobalContext();
        Drawable type = ContextCompat.getDrawable(context, R.drawable.lib_res_svg_recipe_mode_egg_soft);
        if (recipeSteps.getDeviceSetting() == null) {
            return type;
        }

        if (CookModeUtils.convertCookType(recipeSteps.getDeviceSetting()
                .getMode()) != 6) {
            return type;
        }

        String textureStr = recipeSteps.getDeviceSetting().getTexture();

        if ("soft".equalsIgnoreCase(textureStr)) {
            type = ContextCompat.getDrawable(context, R.drawable.lib_res_svg_recipe_mode_egg_soft);
        } else if ("waxy_soft".equalsIgnoreCase(textureStr)) {
            type = ContextCompat.getDrawable(context, R.drawable.lib_res_svg_recipe_mode_egg_waxy);
        } else if ("hard".equalsIgnoreCase(textureStr)) {
            type = ContextCompat.getDrawable(context, R.drawable.lib_res_svg_recipe_mode_egg_hard);
        }
        return type;
    }

    /**
     * The red-dot variant marks a step whose note text is non-empty. A null note or empty text
     * keeps the plain note icon.
     */
    public static Drawable getRecipeNoteDrawable(NoteEntity recipeNote) {
        Context context = CompanionApplication.getGlobalContext();
        Drawable drawable = ContextCompat.getDrawable(context,
                R.drawable.lib_res_png_recipe_detail_note);

        if (recipeNote != null && !TextUtils.isEmpty(recipeNote.getNote())) {
            drawable = ContextCompat.getDrawable(context,
                    R.drawable.lib_res_png_recipe_detail_note_red_dot);
        }
        return drawable;
    }
}
