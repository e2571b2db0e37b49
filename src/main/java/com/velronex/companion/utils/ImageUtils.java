package com.velronex.companion.utils;

import app.util2.BitmapUtils;

/**
 * Image helpers under the name the widgets call; tintDrawable is BitmapUtils'.
 */
public class ImageUtils extends BitmapUtils {
}
