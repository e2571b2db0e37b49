package com.dalrodor.library.common.widget.text;

import android.content.Context;
import android.graphics.Typeface;

import font.FontUtil;

/**
 * The library's name for font.FontUtil: the same fonts by id.
 */
public class FontUtils extends FontUtil {

    public static Typeface getFontTypeface(Context context, int id) {
        return getTypeface(context, id);
    }
}
