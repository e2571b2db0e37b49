package com.velronex.companion.widget.calendar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * An utility class for vertical transformer, subclass can derive from it to avoid boilerplate code.
 */
public class BaseVerticalTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        final float width = page.getWidth();
        final float height = page.getHeight();
        // Cancels the pager's horizontal slide and shifts the page by its own height instead, so
        // position 1 sits one full height below.
        page.setTranslationX(-position * width);
        page.setTranslationY(position * height);
    }
}
