/*
 * Reads app and device facts with fallbacks instead of exceptions: package-manager lookups catch
 * NameNotFoundException, log it through LogUtils.TGIE and return "" or 0, while getVersionName and
 * getVersionCode share one private getPackageInfo lookup that yields null on failure.
 * isServiceRunning returns false when the activity manager or its list is absent and otherwise
 * scans the running services for an exact class name.
 */
package com.dalrodor.library.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

/**
 * App and device information: names and versions from the package manager, model and system
 * version from Build.
 */
public class AndroidUtils {

    /**
     * The label of the application, or "" when the package cannot be read.
     */
    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), 0);
            // The label is a CharSequence; String.valueOf turns it into a String.
            return String.valueOf(packageManager.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.TGIE(e.toString());
            return "";
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // null from getPackageInfo means the lookup failed; the caller gets "" here (0 in
        // getVersionCode) rather than an exception.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Whether a service with the given class name runs in this device's running-service list.
     */
    public static boolean isServiceRunning(Context context, String serviceClassName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every entry rather than a shortened list.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // Exact, case-sensitive match on the fully qualified class name; the first hit ends
            // the scan.
            if (info.service.getClassName().equals(serviceClassName)) {
                return true;
            }
        }
        return false;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.TGIE(e.toString());
            return null;
        }
    }
}
