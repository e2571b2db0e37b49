/*
 * Linear layout manager that asks RecyclerView to lay out a large extra area on both sides of the
 * visible region. The extra size is several screens long, taken from the display size when
 * constructed, and a positive fixedPrefetchSize overrides it.
 */
package com.velronex.companion.adapter.explore;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.application.CompanionApplication;

/**
 * Enlarges the extra layout space so that items beyond the screen are laid out in advance
 */
public class PreCachingLayoutManager extends LinearLayoutManager {

    /**
     * Four screen heights when vertical, nine screen widths when horizontal; a 2400-pixel-tall
     * screen gives 9600 pixels per side.
     */
    public int prefetchSize;
    /**
     * Used only when above zero; the default -1 keeps the computed prefetchSize.
     */
    public int fixedPrefetchSize = -1;

    public PreCachingLayoutManager(Context context) {
        this(context,true);
    }

    public PreCachingLayoutManager(Context context, boolean isVertical) {
        super(context, isVertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false);
        if (isVertical){
            // Reads display metrics through the application's static context, so this needs
            // CompanionApplication.onCreate to have run.
            prefetchSize = CompanionApplication.getAppContext().getResources().getDisplayMetrics().heightPixels * 4;
        }else {
            prefetchSize = CompanionApplication.getAppContext().getResources().getDisplayMetrics().widthPixels * 9;
        }

    }


    @Override
    public void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        // Whatever the superclass writes is overwritten below; index 0 is the space before the
        // visible area and index 1 the space after it.
        super.calculateExtraLayoutSpace(state, extraLayoutSpace);
        if (fixedPrefetchSize > 0) {
            extraLayoutSpace[0] = fixedPrefetchSize;
            extraLayoutSpace[1] = fixedPrefetchSize;

        } else {
            int prefetch = prefetchSize;
            extraLayoutSpace[0] = prefetch;
            extraLayoutSpace[1] = prefetch;
        }



    }
}
