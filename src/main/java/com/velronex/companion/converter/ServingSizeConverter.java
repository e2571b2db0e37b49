/*
 * Builds a serving label by formatting the size and its unit text with "%d %s"; sizes of zero or
 * below give an empty string.
 */
package com.velronex.companion.converter;

import android.text.TextUtils;

import com.velronex.companion.application.CompanionApplication;

public class ServingSizeConverter {

    public static String getServingSizeText(int servingSize, String servingSizeStr) {
        if (servingSize <= 0) {
            return "";
        }
        CompanionApplication.getGlobalContext();
        String serving = TextUtils.isEmpty(servingSizeStr) ?  "" :servingSizeStr;
        return String.format("%d %s", servingSize, serving);
    }
}
