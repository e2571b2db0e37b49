package com.velronex.companion.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listeners that let through one click and drop the clicks that follow it within
 * CLICK_INTERVAL ms, so a double tap opens nothing twice.
 */
public class RxHelper {
    public static final long CLICK_INTERVAL = 500;

    public static void preventRepeatedClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL) {
                    return;
                }
                lastClickTime = now;
                listener.onClick(v);
            }
        });
    }

    public static void preventRepeatedClicks(View.OnClickListener listener, View... views) {
        for (View view : views) {
            preventRepeatedClick(view, listener);
        }
    }
}
