/*
 * Formats a positive count and a unit as "count unit", so 3 and "cups" give "3 cups", and a zero
 * or negative count gives "".
 */
package app.recipe.ui2;

import android.text.TextUtils;

import com.velronex.companion.application.CompanionApplication;

public class CountFormatter {
    public static String formatCountWithUnit(int count, String unit) {
        if (count <= 0) return "";
        CompanionApplication.getAppContext();
        // A null or empty unit still leaves the space in the format, so a count of 2 gives "2 ".
        String safeUnit = !TextUtils.isEmpty(unit) ? unit : "";
        return String.format("%d %s", count, safeUnit);

    }
}
