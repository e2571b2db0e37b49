package com.velronex.companion.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * isPressed reports the flag set by the last selectTab or handleTabWithoutPress call, not the real touch
 * state.
 */
public class TabLayoutCompat extends TabLayout {

    public TabLayoutCompat(Context context) {
        this(context, null);
    }

    public TabLayoutCompat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayoutCompat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void selectTab(Tab tab) {
        // Set before delegating so the flag already holds during super.selectTab.
        pressedFromTouch = true;
        super.selectTab(tab);
    }

    // Same as selectTab, but leaves the view reporting itself as not pressed
    public void handleTabWithoutPress(TabLayout.Tab tab) {
        pressedFromTouch = false;
        super.selectTab(tab);
    }

    public boolean pressedFromTouch = false;
    @Override
    public boolean isPressed() {
        return pressedFromTouch;
    }
}
