/*
 * Contract for a blur backend: prepare it with a buffer and radius, blur input into output, then
 * release it.
 */
package com.dalrodor.library.common.widget.blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blur core main
 */
interface BlurListener {
    boolean prepare(Context context, Bitmap buffer, float radius);

    void blur(Bitmap input, Bitmap output);

    void release();
}
