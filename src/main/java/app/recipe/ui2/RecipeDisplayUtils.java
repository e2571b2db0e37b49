package app.recipe.ui2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.RecipeServingSizes;

import java.util.StringJoiner;

import app.util.DateFormatter;

import app.util2.CookingModeMapper;

public class RecipeDisplayUtils {
    // 30 days in milliseconds
    private static final long MONTH_2592000000 = 2592000000L;

    /**
     * Join unit + package to one string unit package amount + unit + "" + package + amount one line
     * like : 200 g 1 pkg.
     *
     * @param unit    is unit amount + unit : 20 + g.
     * @param pkg     is package amount + pkg : 1 + pkg.
     * @return amount + unit + package together like : "20 g 1 pkg."
     */
    public static String joinWithSpace(String unit, String pkg) {
        // StringJoiner writes a null argument as "null". For example, "200 g" and "1 pkg" give
        // "200 g 1 pkg".
        StringJoiner joiner = new StringJoiner(" ");
        joiner.add(unit).add(pkg);
        return joiner.toString();
    }

    /**
     * Determines visibility state of view based on the display flag
     *
     * @param isVisible display flag
     * @return If isVisible is false, set visibility state to View.GONE.
     *         If isVisible is true, set visibility state to View.VISIBLE.
     */
    public static int toVisibility(boolean isVisible) {
        return isVisible ? View.VISIBLE : View.GONE;
    }

    /**
     * Determines visibility state of view based on the display flag
     *
     * @param step of RecipeServingSizes.Steps.
     * @return If DeviceSetting is null, return View.GONE.
     *         If DeviceSetting not null, return View.VISIBLE.
     */
    public static int getDeviceSettingVisibility(RecipeServingSizes.Steps step) {
        // The step must not be null.
        if (step.getDeviceSetting() == null) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    public static String getDeviceModeName(RecipeServingSizes.DeviceSetting deviceSetting) {
        if (deviceSetting == null) {
            return "";
        }
        // The mode id is checked before the generic name lookup, so this one mode gets its own
        // string.
        int modeId = CookingModeMapper.getModeId(deviceSetting.getMode());
        Context context = CompanionApplication.getAppContext();
        // 13 is the pre-cleaning mode
        if (modeId == 13) {
            return context.getString(R.string.pre_cleaning);
        }

        return CookingModeMapper.getModeName(context, modeId);
    }

    /**
     * For example, 125 gives "2 <hours> 5 <minutes>". 60 gives "1 <hour> " with a trailing space.
     * 0 gives "0" directly followed by the unit. A negative input gives "".
     */
    public static String formatDuration(int totalMinutes) {
        //calculate hours from minutes
        int hours = totalMinutes / 60;
        //calculate extra min
        int min = totalMinutes - (hours * 60);
        String duration = "";

        if (totalMinutes == 0) {
            duration = "0" + CompanionApplication.getAppContext().getString(R.string.recipe_duration_unit);
        } else {
            if (hours > 1) {
                duration = hours + " "
                        + CompanionApplication.getAppContext().getString(R.string.hour_plural)
                        + " ";
            } else if (hours == 1) {
                duration = hours + " "
                        + CompanionApplication.getAppContext().getString(R.string.hour)
                        + " ";
            }

            if (min > 1) {
                duration = duration
                        + min + " "
                        + CompanionApplication.getAppContext().getString(R.string.recipe_duration_plural_unit);
            } else if (min == 1) {
                duration = duration
                        + min + " "
                        + CompanionApplication.getAppContext().getString(R.string.recipe_duration_unit);
            }
        }
        return duration;
    }

    public static int getRecentPublishVisibility(String publishedTime, String privacy) {
        if (publishedTime != null && !TextUtils.isEmpty(publishedTime)) {
            if (TextUtils.equals(privacy, "private-publish")) {
                return View.GONE;
            } else {

                try {
                    long publishedAt = DateFormatter.parseToMillis(publishedTime, "yyyy-MM-dd HH:mm:ss");
                    // Visible only within 30 days of publishing. A future timestamp gives a
                    // negative difference, so it also shows.
                    return ((System.currentTimeMillis() - publishedAt) < MONTH_2592000000) ? View.VISIBLE : View.GONE;
                } catch (IllegalArgumentException ex) {
                    // An unparseable timestamp hides the badge instead of throwing.
                    return View.GONE;
                }
            }
        }
        return View.GONE;
    }

    public static String formatCount(Integer count) {
        StringBuilder formatCount = new StringBuilder("(");
        // A null count prints as "(0)"; for example, 5 prints as "(5)".
        formatCount.append(count == null ? String.valueOf(0) : count);
        return formatCount.append(")").toString();
    }
}
