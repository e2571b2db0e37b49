/*
 * Reads the app's own version code from its PackageInfo; getAppVersion only forwards to
 * getVersionCode, so the two always agree.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtils {

    /** The app's version code, or 0 when the package can't be read. */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup yields 0 rather than an exception.
            return 0;
        }
    }

    public static int getAppVersion(Context context) {
        return getVersionCode(context);
    }
}
