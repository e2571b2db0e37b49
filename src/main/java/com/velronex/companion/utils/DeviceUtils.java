package com.velronex.companion.utils;

import com.velronex.companion.application.CompanionApplication;

import app.util2.DeviceInfo;

/**
 * Values the v1 requests send: the app language, the device type, the id of this app install and
 * whether the user requests go through the encrypted API.
 */
public class DeviceUtils {

    /**
     * The language the app is set to, read on every call.
     */
    public static String getLanguage() {
        return CompanionApplication.getInstance().getAppComponent().getLanguage();
    }

    public static String getDeviceType() {
        return DeviceInfo.getProductModel();
    }

    public static String getApplicationType() {
        return DeviceInfo.getOsName();
    }

    public static String getDeviceId() {
        return DeviceInfo.getDeviceId();
    }

    public static boolean isAPIEncrypted() {
        return CompanionApplication.getInstance().getAppComponent().isEnabled();
    }
}
