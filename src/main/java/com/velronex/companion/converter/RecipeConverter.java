/*
 * Static helpers that turn recipe values into display text and View visibility flags (VISIBLE or
 * GONE). The text helpers read localized strings through the application's global Context, so they
 * need the application to be running.
 */
package com.velronex.companion.converter;

import android.content.Context;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.utils.CookModeUtils;
import com.dalrodor.library.util.TimeUtils;

public class RecipeConverter {
    public static String intToDuration(int timeInMinute) {
        if (timeInMinute == 0) {
            return "0" + CompanionApplication.getGlobalContext().getString(R.string.recipe_duration_unit);
        } else {
            String date;
            // Splits minutes into whole hours and leftover minutes. For example, 125 gives 2 hours
            // and 5 minutes, shown as plural hour text then plural minute text. An input of 60
            // gives only the single-hour text with a trailing space, and negative input gives an
            // empty string.
            int hour = timeInMinute / 60;
            int minute = timeInMinute - hour * 60;
            date = "";
            if (hour > 1) {
                date += hour + " " + CompanionApplication.getGlobalContext().getString(R.string.hour_plural) + " ";
            } else if (hour == 1) {
                date += hour + " " + CompanionApplication.getGlobalContext().getString(R.string.hour) + " ";
            }
            if (minute > 1) {
                date += minute + " " + CompanionApplication.getGlobalContext().getString(R.string.recipe_duration_plural_unit);
            } else if (minute == 1) {
                date += minute + " " + CompanionApplication.getGlobalContext().getString(R.string.recipe_duration_unit);
            }
            return date;
        }
    }

    public static String ratingCountToString(Integer number) {
        String str = "(";
        if (number == null) {
            // A static call through a null reference does not throw, so a null count yields "(0)",
            // while 42 yields "(42)".
            str = str + number.valueOf(0);
        } else {
            str = str + number;
        }
        str = str + ")";
        return str;
    }

    public static Integer ratingValueToString(float number) {
        // Truncates toward zero, so 4.9 gives 4.
        return (int) number;
    }

    // need to be improved, months is 30 days?
    public static int isNewRecipe(String publishTime) {
        int differentIsNew;
        long timeDifferent;
        if (publishTime == null) {
            return View.GONE;
        } else {
            long publishMills = TimeUtils.getDateTime(publishTime, "yyyy-MM-dd HH:mm:ss");
            long nowMills = System.currentTimeMillis();
            timeDifferent = nowMills - publishMills;
            // The threshold is 30 × 86,400,000 milliseconds. A publish time in the future gives a
            // negative difference and so counts as new.
            differentIsNew = timeDifferent < 2592000000L ? View.VISIBLE : View.GONE;
            return differentIsNew;
        }
    }

    public static String combineAmountAndUnit(String one, String two) {
        // A null part is concatenated as the text null.
        return one + " " + two;
    }

    public static int convertDeviceSettingToVisibility(RecipeServingSizes.Steps steps){
        // Expects a non-null steps object; only its device setting may be null.
        return steps.getDeviceSetting() == null ? View.GONE : View.VISIBLE;
    }

    public static String covertModeToDisplayMode(RecipeServingSizes.DeviceSetting deviceSetting){
        String displayModeName = "";
        // A null setting yields an empty name instead of a mode lookup.
        if(deviceSetting == null){
            return displayModeName;
        }
        int modeId = CookModeUtils.convertCookType(deviceSetting.getMode());
        Context context = CompanionApplication.getGlobalContext();
        //Mode 13 is displayed as pre-cleaning
        if(modeId == 13) {
            displayModeName = context.getString(R.string.pre_cleaning);
        }else{
            displayModeName = CookModeUtils.getModeName(context, modeId);
        }
        return displayModeName;
    }

    public static int convertBooleanToVisibility(boolean bool){
        return bool ? View.VISIBLE : View.GONE;
    }

}
