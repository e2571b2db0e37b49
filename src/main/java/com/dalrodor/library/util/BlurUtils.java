package com.dalrodor.library.util;

import android.content.Context;
import android.graphics.Bitmap;

import app.util.BitmapBlur;

/**
 * The blur of app.util.BitmapBlur under the name its library callers use.
 */
public class BlurUtils {

    /**
     * Blurs a scaled-down copy and paints the colour over it; null when the blur is unavailable.
     */
    public static Bitmap blurBitmapAndColor(Context context, Bitmap source, float radius, int color) {
        return BitmapBlur.blurAndRoundCorners(context, source, radius, color);
    }
}
