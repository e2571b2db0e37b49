package com.dalrodor.library.util;

import android.text.TextUtils;

/**
 * Checks on text input.
 */
public class CheckUtils {

    /**
     * True for a plain decimal number such as "12" or "0.5"; false for null, empty or other text.
     */
    public static boolean isNumberStr(String text) {
        return !TextUtils.isEmpty(text) && text.matches("-?\\d+(\\.\\d+)?");
    }
}
