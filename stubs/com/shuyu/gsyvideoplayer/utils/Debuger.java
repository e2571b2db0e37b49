package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/**
 * Stand-in for GSYVideoPlayer's Debuger (com.shuyu:GSYVideoPlayer, not served here): the player's
 * debug log, written to logcat only while debugging is switched on.
 */
public class Debuger {

    private static final String TAG = "GSYVideoPlayer";

    private static boolean debugTag = false;

    public static void enable() {
        debugTag = true;
    }

    public static void disable() {
        debugTag = false;
    }

    public static void printfLog(String log) {
        if (debugTag && log != null) {
            Log.i(TAG, log);
        }
    }

    public static void printfWarning(String log) {
        if (debugTag && log != null) {
            Log.w(TAG, log);
        }
    }
}
