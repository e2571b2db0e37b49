package com.dalrodor.library.util;

import android.util.Log;

/**
 * Log helpers of the library. Each developer method logs under its own name as the tag; the
 * methods that take a tag log under that tag. Several message parts are joined in order.
 */
public class LogUtils {

    public static void TGI(String... msg) {
        Log.i("TGI", join(msg));
    }

    public static void TGIE(String... msg) {
        Log.e("TGI", join(msg));
    }

    public static void I(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void Sensi(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void Sinya(String... msg) {
        Log.d("Sinya", join(msg));
    }

    public static void Jack(String msg) {
        Log.d("Jack", String.valueOf(msg));
    }

    public static void Jacob(String msg) {
        Log.d("Jacob", String.valueOf(msg));
    }

    public static void Jennifer(String msg) {
        Log.d("Jennifer", String.valueOf(msg));
    }

    public static void Stan(String msg) {
        Log.d("Stan", String.valueOf(msg));
    }

    public static void Dewen(String msg) {
        Log.d("Dewen", String.valueOf(msg));
    }

    private static String join(String... msg) {
        StringBuilder builder = new StringBuilder();
        for (String part : msg) {
            builder.append(part);
        }
        return builder.toString();
    }
}
