package com.velronex.companion.application;

import android.content.Context;

import app.display.DisplayScaler;

/**
 * The app-wide screen density, as DisplayScaler keeps it once it has adapted the display.
 */
public class Density {

    public static float getGlobalDensity(Context context) {
        return DisplayScaler.getDensity(context);
    }
}
