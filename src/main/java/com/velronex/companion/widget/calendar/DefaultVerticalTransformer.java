/*
 * Fades the pages of a vertical pager. The base transform moves each page up or down by position
 * times its height, and alpha then falls linearly with distance, so position 0.25 gives alpha
 * 0.75. Pages at -1 or less, or beyond 1, keep whatever alpha they had.
 */
package com.velronex.companion.widget.calendar;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * vertical transformer, only change alpha value.
 * 垂直滚动的默认动画。
 */
public class DefaultVerticalTransformer extends BaseVerticalTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        super.transformPage(page, position);

        if (0f <= position && position <= 1f) {
            page.setAlpha(1 - position);
        } else if (-1f < position && position < 0f) {
            page.setAlpha(position + 1f);
        }
    }
}
