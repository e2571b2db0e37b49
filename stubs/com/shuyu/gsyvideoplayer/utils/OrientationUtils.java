package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu:GSYVideoPlayer, not served here): turns
 * the activity back to portrait when a player leaves fullscreen.
 */
public class OrientationUtils {

    private Activity activity;
    private boolean enable = true;

    public OrientationUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Turns the activity to portrait if it is not; returns the delay before the player may go back
     * to its inline layout (0, as the stand-in does not animate).
     */
    public int backToProtVideo() {
        if (activity != null && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return 0;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public void releaseListener() {
        activity = null;
    }
}
