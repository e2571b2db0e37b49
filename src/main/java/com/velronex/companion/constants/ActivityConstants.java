/*
 * Holds a request code and two string constants for use between activities.
 */
package com.velronex.companion.constants;

public class ActivityConstants {
    public static final int SEARCH_RECIPE_REQUEST_CODE = 0;
    public static final String SHOW_PAIRING = "show_pairing";
    public static final String DEVICE_DISCONNECT = "DeviceDisconnect";
}
