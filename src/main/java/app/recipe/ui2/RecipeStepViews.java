/*
 * Turns a recipe step's device setting into the text, icons and View visibility values of a step
 * card. Most methods read step.getDeviceSetting(), map its mode string (sometimes together with
 * its cleaning mode) to an integer id through CookingModeMapper, and branch on that id. Text
 * helpers return "" when a value is missing, and the OrDefault methods then fill the gap from a
 * ModeDefaultCookingParam, which cookingParamFor picks from a CookingParamTable. Labels and
 * drawables come from the context returned by CompanionApplication.getAppContext().
 * visibilityIfHasDeviceSetting, reverseDirectionText, directionText and directionDrawable check
 * step for null, while most other methods call step.getDeviceSetting() directly.
 */
package app.recipe.ui2;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.ModeDefaultCookingParam;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.net.entity.NoteEntity;

import java.util.List;

import resources.ResourceUtils;
import app.util2.CookingModeMapper;
import app.util2.CookingParamTable;

public class RecipeStepViews {
    /**
     * Returns GONE for null or empty text, since TextUtils.isEmpty treats both as empty, and
     * VISIBLE otherwise; getStepInfoVisibility applies it to the step description.
     */
    public static int visibilityIfEmpty(String text) {
        return TextUtils.isEmpty(text) ? GONE : VISIBLE;
    }

    /**
     * Shows the video control when the step's video has at least one orientation. A video object
     * whose landscape and portrait are both null still gives GONE.
     */
    public static int visibilityIfHasVideo(RecipeServingSizes.Steps step) {
        if (step.getVideo() == null) {
            return GONE;
        }
        return step.getVideo().getLandscape() != null || step.getVideo().getPortrait() != null ? VISIBLE : GONE;
    }

    /**
     * Unlike the other step visibility checks, this one tolerates a null step, and it ignores both
     * the mode and the settings list.
     */
    public static int visibilityIfHasDeviceSetting(RecipeServingSizes.Steps step) {
        return step != null && step.getDeviceSetting() != null ? VISIBLE : GONE;
    }

    public static int visibilityForCleaningModes14Or15(RecipeServingSizes.Steps step) {
        RecipeServingSizes.DeviceSetting deviceSetting = step.getDeviceSetting();
        if (deviceSetting == null) {
            return GONE;
        }
        // Uses getModeIdWithCleaning because the cleaning mode string is what separates ids 14 and
        // 15. cleaningText and cleaningDrawable read the same id, so the row's label and icon
        // agree with its visibility.
        int modeId = CookingModeMapper.getModeIdWithCleaning(deviceSetting.getMode(), deviceSetting.getCleaningMode());
        if (modeId == 15 || modeId == 14) {
            return VISIBLE;
        }
        return GONE;
    }

    /**
     * Controls the tip row for id 6. Unlike the slot checks it needs no settings list, because
     * sizeText, textureText and textureDrawable read size and texture from the device setting
     * itself.
     */
    public static int visibilityForMode6(RecipeServingSizes.Steps step) {
        RecipeServingSizes.DeviceSetting deviceSetting = step.getDeviceSetting();
        if (deviceSetting == null) {
            return GONE;
        }
        else if (CookingModeMapper.getModeId(deviceSetting. getMode()) == 6) {
            return VISIBLE;
        } else {
            return GONE;
        }
    }

    /**
     * Controls the time slot. A null device setting or null settings list hides it, but an empty
     * list still shows it, and timeTextOrDefault then supplies the default. Ids 16 and 18 also
     * hide it, since they use the weight and interval rows instead.
     */
    public static int visibilityExceptModes16And18(RecipeServingSizes.Steps step) {
        RecipeServingSizes.DeviceSetting deviceSetting = step.getDeviceSetting();
        if (deviceSetting == null || deviceSetting.getSettings() == null)
            return GONE;
        else {
            int modeId = CookingModeMapper.getModeId(deviceSetting.getMode());
            if (modeId == 18 || modeId == 16) {
                return GONE;
            } else {
                return VISIBLE;
            }
        }
    }

    /**
     * Controls the temperature slot, which needs a non-empty settings list and one of ids 3, 7, 8,
     * 9, 17 or 19. Example: id 7 with one settings entry gives VISIBLE, while id 7 with an empty
     * list, or id 6, gives GONE.
     */
    public static int visibilityForSetModes(RecipeServingSizes.Steps step) {
        RecipeServingSizes.DeviceSetting deviceSetting = step.getDeviceSetting();
        if (deviceSetting == null || deviceSetting.getSettings() == null
                || deviceSetting.getSettings().size() == 0)
            return GONE;

        int modeId = CookingModeMapper.getModeId(deviceSetting.getMode());
        if (modeId == 8 ||
                modeId == 17 ||
                modeId == 7 ||
                modeId == 3 ||
                modeId == 9 ||
                modeId == 19
        ) {
            return VISIBLE;
        }
        return GONE;
    }

    /**
     * Controls the speed slot. Its checks match visibilityForCookMode17Or19 exactly, so the speed
     * and direction slots, which use the two methods, always show or hide together.
     */
    public static int visibilityForMode17Or19(RecipeServingSizes.Steps step) {

        RecipeServingSizes.DeviceSetting deviceSetting = step.getDeviceSetting();
        if (deviceSetting == null || deviceSetting.getSettings() == null
                || deviceSetting.getSettings().size() == 0) {
            return GONE;
        }
        int modeId = CookingModeMapper.getModeId(deviceSetting.getMode());
        if (modeId == 17 ||
                modeId == 19) {
            return VISIBLE;
        }

        return GONE;
    }

    /**
     * Controls the weight row for id 16. It does not check the settings list, so weightText can
     * show its "0g" fallback in a visible row.
     */
    public static int visibilityForMode16(RecipeServingSizes.Steps step) {
        RecipeServingSizes.DeviceSetting deviceSetting = step.getDeviceSetting();
        if (deviceSetting == null) {
            return GONE;
        }
        else if (CookingModeMapper.getModeId(deviceSetting.getMode()) == 16) {
            return VISIBLE;
        } else {
            return GONE;
        }
    }

    /**
     * Controls the interval count row for id 18, again without a settings check, so
     * intervalCountText may give "" while the row is visible.
     */
    public static int visibilityForMode18(RecipeServingSizes.Steps step) {
        RecipeServingSizes.DeviceSetting deviceSetting = step.getDeviceSetting();
        if (deviceSetting == null) {
            return GONE;
        }
        return CookingModeMapper.getModeId(deviceSetting.getMode()) == 18 ?
                VISIBLE : GONE;
    }

    /**
     * Controls the direction slot, with the same conditions as the speed slot: a non-empty
     * settings list and id 17 or 19.
     */
    public static int visibilityForCookMode17Or19(RecipeServingSizes.Steps step) {
        RecipeServingSizes.DeviceSetting deviceSetting = step.getDeviceSetting();
        if (deviceSetting == null || deviceSetting.getSettings() == null
                || deviceSetting.getSettings().size() == 0) {
            return GONE;
        }
        int modeId = CookingModeMapper.getModeId(deviceSetting.getMode());
        if (modeId == 17 ||
                modeId == 19) {
            return VISIBLE;
        }
        return GONE;
    }

    /**
     * Returns the short-cleaning label only for id 14. Every other id, including ids that are not
     * cleaning modes, gets the long-cleaning label; getExtraVisibility pairs this with
     * visibilityForCleaningModes14Or15.
     */
    public static String cleaningText(RecipeServingSizes.Steps step) {

        RecipeServingSizes.DeviceSetting deviceSetting = step.getDeviceSetting();
        if (deviceSetting == null) return "";

        Context context = CompanionApplication.getAppContext();
        int modeId = CookingModeMapper.getModeIdWithCleaning(deviceSetting.getMode(), deviceSetting.getCleaningMode());
        if (modeId == 14) {
            return context.getString(R.string.short_cleaning);
        }

        return context.getString(R.string.long_cleaning);
    }

    /**
     * Returns the speed of the settings entry at index as text. It gives "" when the setting, the
     * list or that speed is missing, or when index is at or past the list end. index must not be
     * negative, since only the upper bound is checked.
     */
    public static String speedText(int index, RecipeServingSizes.Steps step) {

        RecipeServingSizes.DeviceSetting deviceSetting = step.getDeviceSetting();
        if (deviceSetting == null) return "";

        List<RecipeServingSizes.Settings> settingList = deviceSetting.getSettings();
        if (settingList == null || settingList.size() == 0 ||
                index >= settingList.size() || settingList.get(index).getSpeed() == null) {
            return "";
        }

        // Concatenating with "" renders the boxed speed through its toString, so a speed of 4
        // gives "4".
        return settingList.get(index).getSpeed() + "";
    }

    public static String firstSpeedText(RecipeServingSizes.Steps step) {
        return speedText(0, step);
    }

    /**
     * Reads only the first settings entry. A present temperature is printed as is, so a negative
     * value outside mode 3 passes through: mode 8 with -1 gives "-1°C", and mode 3 with -1 gives
     * "130°C". An empty or null list gives "", which temperatureTextOrDefault replaces.
     */
    public static String temperatureText(RecipeServingSizes.Steps step) {
        RecipeServingSizes.DeviceSetting deviceSetting = step.getDeviceSetting();

        if (deviceSetting == null) return "";

        int modeId = CookingModeMapper.getModeId(deviceSetting.getMode());
        List<RecipeServingSizes.Settings> settingList = deviceSetting.getSettings();

        if (settingList == null)
            return "";
        else if (settingList.size() == 0)
            return "";
        // A missing temperature, or a negative one in mode 3, shows as 130°C
        else if (settingList.get(0).getTemperature() == null ||
                (modeId == 3 &&
                settingList.get(0).getTemperature().intValue() < 0)) {
            return "130" + "°C";
        } else if (settingList.size() != 0 &&
                settingList.get(0).getTemperature() != null) {
            return settingList.get(0).getTemperature() + "°C";
        }
        else if (modeId == 17) {
            return "0" + "°C";
        } else {
            return "";
        }
    }

    /**
     * Unlike the other text helpers, this falls back to "0g" instead of "" for a missing setting,
     * list or weight. It reads only the first entry, so a weight of 250 gives "250g".
     */
    public static String weightText(RecipeServingSizes.Steps step) {
        RecipeServingSizes.DeviceSetting deviceSetting = step.getDeviceSetting();
        if (deviceSetting == null) {
            return "0g";
        }

        List<RecipeServingSizes.Settings> settingList = deviceSetting.getSettings();
        if (settingList == null || settingList.size() == 0
                || settingList.get(0).getWeight() == null) {
            return "0g";

        }

        return settingList.get(0).getWeight() + "g";
    }
    /**
     * Zero parts are left out. Java division truncates toward zero, so negative input gives
     * negative parts: -90 becomes minutes -1 and seconds -30. Example: 3725 gives "1 hour 2 min
     * 5 sec", 3600 gives "1 hour" and 0 gives "0 sec".
     */
    public static String formatDuration(Context context, int totalSeconds) {
        long hours = (totalSeconds / 3600);
        long minutes = ((totalSeconds % 3600) / 60);
        int seconds = (totalSeconds % 3600) % 60;
        if (hours == 0 && minutes == 0 && seconds == 0) {
            return "0" + " " + context.getString(R.string.second);
        } else if (minutes == 0 && seconds == 0) {
            return hours + " " + context.getString(R.string.hour);
        } else if (hours == 0 && minutes == 0) {
            return seconds + " " + context.getString(R.string.second);
        } else if (hours == 0 && seconds == 0) {
            return minutes + " " + context.getString(R.string.minute);
        } else if (hours == 0) {
            return minutes + " " + context.getString(R.string.minute) + " " + seconds + " " + context.getString(R.string.second);
        } else if (minutes == 0) {
            return hours + " " + context.getString(R.string.hour) + " " + seconds + " " + context.getString(R.string.second);
        } else if (seconds == 0) {
            return hours + " " + context.getString(R.string.hour) + " " + minutes + " " + context.getString(R.string.minute);
        } else {
            return hours + " " + context.getString(R.string.hour) + " " + minutes + " " + context.getString(R.string.minute) + " " + seconds + " " + context.getString(R.string.second);
        }
    }

    /**
     * Picks the duration source by mode id. Id 6 ignores index and settings and uses the fixed
     * texture and size table, and id 13 uses fixed cleaning durations chosen by the cleaning mode
     * string. Other ids format the time of the settings entry at index.
     */
    public static String timeText(int index, RecipeServingSizes.Steps step) {
        RecipeServingSizes.DeviceSetting deviceSetting = step.getDeviceSetting();
        if (deviceSetting == null) return "";

        int modeId = CookingModeMapper.getModeId(deviceSetting.getMode());
        if (modeId == 6) {
            return timeForTextureAndSize(step);
        }

        Context context = CompanionApplication.getAppContext();
        // Cleaning runs have fixed durations
        if (modeId == 13) {
            // Matching is case-insensitive. A null or any other cleaning mode gives "", so
            // timeTextOrDefault falls back to the default duration.
            if ("short".equalsIgnoreCase(deviceSetting.getCleaningMode())) {
                return 1 + " " + context.getString(R.string.minute)
                        + " " + 30 + " " + context.getString(R.string.second);

            } else if ("long".equalsIgnoreCase(deviceSetting.getCleaningMode())) {
                return 1 + " " + context.getString(R.string.minute)
                        + " " + 45 + " " + context.getString(R.string.second);

            } else {
                return "";
            }
        }

        List<RecipeServingSizes.Settings> settingList = deviceSetting.getSettings();
        // Null, negative or out-of-range times give "", which timeTextOrDefault replaces, so
        // formatDuration's negative-number output is not reached from here. For example, 90
        // seconds formats as "1", the minute label, "30" and the second label.
        if (settingList == null || settingList.size() == 0 ||
                index >= settingList.size() || settingList.get(index).getTime() == null
                || settingList.get(index).getTime() < 0 ) {
            return "";
        }

        return formatDuration(context, settingList.get(index).getTime());
    }

    public static String firstTimeText(RecipeServingSizes.Steps step) {
        return timeText(0, step);
    }

    /**
     * Applies only to id 6. It maps the size string case-insensitively to its localized label, and
     * an unknown or null size gives "".
     */
    public static String sizeText(RecipeServingSizes.Steps step) {

        if (step.getDeviceSetting() == null) {
            return "";
        }

        if (CookingModeMapper.getModeId(step.getDeviceSetting().getMode()) != 6) {
            return "";
        }

        Context context = CompanionApplication.getAppContext();
        String size = step.getDeviceSetting().getSize();

        if ("small".equalsIgnoreCase(size)) {
            return context.getString(R.string.small);
        }else if ("medium".equalsIgnoreCase(size)) {
            return context.getString(R.string.medium);
        }else if ("large".equalsIgnoreCase(size)) {
            return context.getString(R.string.large);
        }

        return "";
    }

    /**
     * Follows the same pattern as sizeText, for the texture values soft, waxy_soft and hard.
     */
    public static String textureText(RecipeServingSizes.Steps step) {

        if (step.getDeviceSetting() == null) {
            return "";
        }

        if (CookingModeMapper.getModeId(step.getDeviceSetting().getMode()) != 6) {
            return "";
        }

        Context context = CompanionApplication.getAppContext();
        String texture = step.getDeviceSetting().getTexture();
        if ("soft".equalsIgnoreCase(texture)) {
            return context.getString(R.string.soft);
        }else if ("waxy_soft".equalsIgnoreCase(texture)) {
            return context.getString(R.string.waxy_soft);
        }else if ("hard".equalsIgnoreCase(texture)) {
            return context.getString(R.string.hard);
        }

        return "";
    }

    /**
     * Looks up a fixed duration in minutes from size and texture, both matched case-insensitively.
     * For example, Medium with waxy_soft gives "12" and the minute label, while an empty value or
     * an unknown pair gives "". It does not check the mode itself; timeText calls it for id 6.
     */
    public static String timeForTextureAndSize(RecipeServingSizes.Steps step) {
        Context context = CompanionApplication.getAppContext();
        RecipeServingSizes.DeviceSetting deviceSetting = step.getDeviceSetting();

        if (deviceSetting == null) {
            return "";
        }

        String texture = deviceSetting.getTexture();
        String size = deviceSetting.getSize();

        if (TextUtils.isEmpty(texture) || TextUtils.isEmpty(size)) {
            return "";
        }

        if ("Small".equalsIgnoreCase(size)) {

            if ("Soft".equalsIgnoreCase(texture)) {
                return 8 + " " + context.getString(R.string.minute);
            } else if ("waxy_soft".equalsIgnoreCase(texture)) {
                return 9 + " " + context.getString(R.string.minute);
            } else if ("Hard".equalsIgnoreCase(texture)) {
                return 15 + " " + context.getString(R.string.minute);
            }

        } else if ("Medium".equalsIgnoreCase(size)) {

            if ("Soft".equalsIgnoreCase(texture)) {
                return 10 + " " + context.getString(R.string.minute);
            } else if ("waxy_soft".equalsIgnoreCase(texture)) {
                return 12 + " " + context.getString(R.string.minute);
            } else if ("Hard".equalsIgnoreCase(texture)) {
                return 18 + " " + context.getString(R.string.minute);
            }

        }else if ("Large".equalsIgnoreCase(size)) {

            if ("Soft".equalsIgnoreCase(texture)) {
                return 11 + " " + context.getString(R.string.minute);
            } else if ("waxy_soft".equalsIgnoreCase(texture)) {
                return 13 + " " + context.getString(R.string.minute);
            } else if ("Hard".equalsIgnoreCase(texture)) {
                return 18 + " " + context.getString(R.string.minute);
            }

        }

        return "";
    }

    /**
     * The count is the number of settings entries, not a stored field. One entry gives "1" with
     * the singular label, and three entries give "3" with the plural label.
     */
    public static String intervalCountText(RecipeServingSizes.Steps step) {
        RecipeServingSizes.DeviceSetting deviceSetting = step.getDeviceSetting();

        if (deviceSetting == null) return "";

        List<RecipeServingSizes.Settings> settingList = deviceSetting.getSettings();
        if (settingList == null || settingList.size() == 0) {
            return "";
        }

        int count = settingList.size();
        return count + " " + CompanionApplication.getAppContext().getString(
                count <= 1 ? R.string.interval : R.string.interval_plural
        );
    }

    /**
     * getReverse is a Boolean: true gives the knife-left label and false the knife-right label.
     * Null gives "", so directionTextOrDefault falls back to the default.
     */
    public static String reverseDirectionText(RecipeServingSizes.Steps step) {
        if (step == null || step.getDeviceSetting() == null || step.getDeviceSetting().getReverse() == null)
            return "";

        return step.getDeviceSetting().getReverse() ?
                CompanionApplication.getAppContext().getString(R.string.turning_knife_to_left)
                : CompanionApplication.getAppContext().getString(R.string.turning_knife_to_right);
    }

    /**
     * Picks the turn label from a plain boolean. directionText passes the step's flag, and
     * directionTextOrDefault passes the mode default.
     */
    public static String turnDirectionText(boolean isAnticolockwise) {
        return isAnticolockwise ?
                CompanionApplication.getAppContext().getString(R.string.turn_left) :
                CompanionApplication.getAppContext().getString(R.string.turn_right);
    }

    /**
     * Uses the same null checks as reverseDirectionText, but yields the turn-left or turn-right
     * labels instead of the knife labels.
     */
    public static String directionText(RecipeServingSizes.Steps step) {
        if (step == null || step.getDeviceSetting() == null || step.getDeviceSetting().getReverse() == null)
            return "";

        return turnDirectionText(step.getDeviceSetting().getReverse());
    }

    /**
     * Starts from the long-cleaning icon and switches to the short one only for id 14, the same
     * test cleaningText uses for its label.
     */
    public static Drawable cleaningDrawable(RecipeServingSizes.Steps step) {

        Context context = CompanionApplication.getAppContext();
        Drawable d = ResourceUtils.getDrawable(context, R.drawable.lib_res_svg_recipe_mode_long_cleaning);

        if (step.getDeviceSetting() == null) {
            return d;
        }

        int modeId = CookingModeMapper.getModeIdWithCleaning(step.getDeviceSetting().getMode(),
                step.getDeviceSetting().getCleaningMode());

        if (modeId == 14) {
            d = ResourceUtils.getDrawable(context, R.drawable.lib_res_svg_recipe_mode_short_cleaning);
        }

        return d;
    }

    public static ModeDefaultCookingParam cookingParamFor(RecipeServingSizes.Steps step,
                                                          CookingParamTable paramTable) {
        RecipeServingSizes.DeviceSetting deviceSetting = step.getDeviceSetting();
        // Defaults of mode 17 unless the step's own mode has an entry
        ModeDefaultCookingParam param = paramTable.findByMode(17);
        if (deviceSetting != null) {
            ModeDefaultCookingParam temp = paramTable.findByMode(
                    CookingModeMapper.getModeIdWithCleaning(
                            deviceSetting.getMode(), deviceSetting.getCleaningMode()));
            // The result is null when the table has no entry for id 17 and none for the step's id.
            // The OrDefault methods read it only when the step lacks its own value.
            if (temp != null)
                param = temp;
        }
        return param;
    }

    /**
     * Returns the soft texture icon for a missing setting, an id other than 6 or an unrecognized
     * texture, and the waxy or hard icon for those two textures.
     */
    public static Drawable textureDrawable(RecipeServingSizes.Steps step) {
        Context context = CompanionApplication.getAppContext();

        Drawable d = ResourceUtils.getDrawable(context, R.drawable.lib_res_svg_recipe_mode_egg_soft);

        if (step.getDeviceSetting() == null) {
            return d;
        }

        int modeId = CookingModeMapper.getModeId(step.getDeviceSetting().getMode());
        if (modeId != 6) {
            return d;
        }

        String texture = step.getDeviceSetting().getTexture();

        if ("soft".equalsIgnoreCase(texture)) {
            d = ResourceUtils.getDrawable(context, R.drawable.lib_res_svg_recipe_mode_egg_soft);
        } else if ("waxy_soft".equalsIgnoreCase(texture)) {
            d = ResourceUtils.getDrawable(context, R.drawable.lib_res_svg_recipe_mode_egg_waxy);
        } else if ("hard".equalsIgnoreCase(texture)) {
            d = ResourceUtils.getDrawable(context, R.drawable.lib_res_svg_recipe_mode_egg_hard);
        }

        return d;
    }

    /**
     * The intervals icon replaces the default direction icon only when reverse is explicitly
     * false. A value of true, a null flag or a null step keeps the default.
     */
    public static Drawable directionDrawable(RecipeServingSizes.Steps step) {
        Context context = CompanionApplication.getAppContext();

        Drawable d = ResourceUtils.getDrawable(context, R.drawable.lib_res_svg_recipe_detail_step_direction);

        if (step == null || step.getDeviceSetting() == null) {
            return d;
        }

        if (step.getDeviceSetting().getReverse() != null &&
                !step.getDeviceSetting().getReverse()) {
            d = ResourceUtils.getDrawable(context, R.drawable.lib_res_svg_recipe_detail_step_intervals);
        }

        return d;
    }

    /**
     * The customized icon is kept only when there is no device setting; otherwise
     * CookingModeMapper.getModeIcon picks the resource for the mode id.
     */
    public static Drawable modeDrawable(RecipeServingSizes.Steps step) {
        Context context = CompanionApplication.getAppContext();

        Drawable d = ResourceUtils.getDrawable(context, R.drawable.lib_res_svg_recipe_mode_customized);

        if (step.getDeviceSetting() == null) {
            return d;
        }
        int modeId = CookingModeMapper.getModeId(step.getDeviceSetting().getMode());
        int resId = CookingModeMapper.getModeIcon(context, modeId);

        return ResourceUtils.getDrawable(context, resId);
    }

    /**
     * A null note, or one whose note text and title are both empty, keeps the plain icon. If
     * either field is non-empty, it gives the red-dot icon.
     */
    public static Drawable noteDrawable(NoteEntity note) {

        Context context = CompanionApplication.getAppContext();
        Drawable d = ResourceUtils.getDrawable(context, R.drawable.lib_res_png_recipe_detail_note);

        if (note == null || (TextUtils.isEmpty(note.getNote()) && TextUtils.isEmpty(note.getTitle()))) {
            return d;
        }

        d = ResourceUtils.getDrawable(context, R.drawable.lib_res_png_recipe_detail_note_red_dot);

        return d;
    }

    /**
     * Prefers the step's own reverse flag. When that yields "", the mode default's isAnti()
     * chooses the label, so param must be non-null in that case. The two paths use different label
     * sets: knife labels from the step, turn labels from the default.
     */
    public static String directionTextOrDefault(RecipeServingSizes.Steps step,
                                                ModeDefaultCookingParam cookingParamForCurrentStep) {
        String directionText = reverseDirectionText(step);
        if (TextUtils.isEmpty(directionText)) {
            directionText = turnDirectionText(cookingParamForCurrentStep.isAnti());
        }
        return directionText;
    }

    public static String speedTextOrDefault(RecipeServingSizes.Steps step,
                                            ModeDefaultCookingParam cookingParamForCurrentStep) {
        // The default speed is used when the first entry has no speed, so param must then be
        // non-null.
        String speedText = speedText(0, step);
        if (TextUtils.isEmpty(speedText)) {
            speedText = cookingParamForCurrentStep.getSpeed() + "";
        }
        return speedText;
    }

    public static String temperatureTextOrDefault(RecipeServingSizes.Steps step,
                                                  ModeDefaultCookingParam cookingParamForCurrentStep) {
        // temperatureText already turns a missing first temperature into "130°C", so the default
        // applies only when the device setting or settings list is null or empty.
        String tempText = temperatureText(step);
        if (TextUtils.isEmpty(tempText)) {
            tempText = cookingParamForCurrentStep.getTemperature() + "°C";
        }
        return tempText;
    }

    public static String timeTextOrDefault(RecipeServingSizes.Steps step,
                                           ModeDefaultCookingParam cookingParamForCurrentStep) {
        // Falls back to the default's total seconds through formatDuration, so 600 gives "10" and
        // the minute label. Id 13 with an unknown cleaning mode also lands here.
        String timeText = timeText(0, step);
        if (TextUtils.isEmpty(timeText)) {
            timeText = formatDuration(CompanionApplication.getAppContext(),
                    cookingParamForCurrentStep.getTotalSeconds());
        }
        return timeText;
    }

    // The slots of a step card (RecipeStepItemBinding), laid out as StepModeView lays them out:
    // temperature, time, speed and direction, then the weight (mode 16) and interval count
    // (mode 18) rows, the cleaning row (modes 14 and 15) and the egg size and texture tip (mode 6).

    public static String getFirstSettingText(RecipeServingSizes.Steps step, ModeDefaultCookingParam param) {
        return temperatureTextOrDefault(step, param);
    }

    /**
     * Each slot's text and visibility come from separate methods, so a hidden slot can still
     * produce default text.
     */
    public static int getFirstSettingVisibility(RecipeServingSizes.Steps step) {
        return visibilityForSetModes(step);
    }

    public static String getSecondSettingText(RecipeServingSizes.Steps step, ModeDefaultCookingParam param) {
        return timeTextOrDefault(step, param);
    }

    public static int getSecondSettingVisibility(RecipeServingSizes.Steps step) {
        return visibilityExceptModes16And18(step);
    }

    public static String getThirdSettingText(RecipeServingSizes.Steps step, ModeDefaultCookingParam param) {
        return speedTextOrDefault(step, param);
    }

    public static int getThirdSettingVisibility(RecipeServingSizes.Steps step) {
        return visibilityForMode17Or19(step);
    }

    public static String getFourthSettingText(RecipeServingSizes.Steps step, ModeDefaultCookingParam param) {
        return directionTextOrDefault(step, param);
    }

    public static Drawable getFourthSettingDrawable(RecipeServingSizes.Steps step) {
        return directionDrawable(step);
    }

    public static int getFourthSettingVisibility(RecipeServingSizes.Steps step) {
        return visibilityForCookMode17Or19(step);
    }

    public static String getFifthSettingText(RecipeServingSizes.Steps step) {
        return weightText(step);
    }

    public static int getFifthSettingVisibility(RecipeServingSizes.Steps step) {
        return visibilityForMode16(step);
    }

    public static String getSixthSettingText(RecipeServingSizes.Steps step) {
        return intervalCountText(step);
    }

    public static int getSixthSettingVisibility(RecipeServingSizes.Steps step) {
        return visibilityForMode18(step);
    }

    public static String getExtraText(RecipeServingSizes.Steps step) {
        return cleaningText(step);
    }

    public static Drawable getExtraDrawable(RecipeServingSizes.Steps step) {
        return cleaningDrawable(step);
    }

    public static int getExtraVisibility(RecipeServingSizes.Steps step) {
        return visibilityForCleaningModes14Or15(step);
    }

    /**
     * The tip title uses the size label and the tip body the texture label. Both are "" outside id
     * 6, matching getTipVisibility.
     */
    public static String getTipTitleText(RecipeServingSizes.Steps step) {
        return sizeText(step);
    }

    public static String getTipText(RecipeServingSizes.Steps step) {
        return textureText(step);
    }

    public static Drawable getTipDrawable(RecipeServingSizes.Steps step) {
        return textureDrawable(step);
    }

    public static int getTipVisibility(RecipeServingSizes.Steps step) {
        return visibilityForMode6(step);
    }

    /**
     * Hides the step description when it is null or empty.
     */
    public static int getStepInfoVisibility(RecipeServingSizes.Steps step) {
        return visibilityIfEmpty(step.getDescription());
    }
}
