/*
 * Reports whether the device looks rooted by reading the ro.secure system property first and, only
 * if that is not "0", probing a fixed set of directories for an su file. Properties are read
 * through reflection on the hidden SystemProperties class, and a single shared instance is held by
 * a nested holder.
 */
package app.util;

import java.io.File;
import java.lang.reflect.Method;

public class RootChecker {
    public static final String[] suSearchPaths = {
            "/sbin/",
            "/system/bin/",
            "/system/xbin/",
            "/data/local/xbin/",
            "/data/local/bin/",
            "/system/sd/xbin/",
            "/system/bin/failsafe/",
            "/data/local/"
    };

    public static boolean hasSuBinary() {
        boolean exists = false;
        for (String folder : suSearchPaths) {
            // The doubled slash, e.g. "/sbin//su", is normalized away by File.
            File file = new File(folder + "/su");
            exists = file.exists();
            if (exists) {
                // SU exists
                break;
            }
        }

        return exists;
    }

    public final String getSystemProperty(String propName) {
        String line = null;
        try {
            // Use reflection
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            Method get = SystemProperties.getMethod("get", String.class);
            // Any reflection or lookup failure is swallowed, leaving null.
            Object result = get.invoke(null, propName);
            if (result != null) {
                line = (String) result;
            }

        } catch (Exception e) {

        }

        return line;
    }

    public final int getSecureMode() {
        int secure_mode;
        String secure = getSystemProperty("ro.secure");
        // A missing property counts as secure (1); only the exact string "0" yields 0.
        if (secure == null) {
            secure_mode = 1;
        } else {
            secure_mode = "0".equals(secure) ? 0 : 1;
        }

        return secure_mode;
    }

    /**
     * 是否已 ROOT
     *
     * @return true 已 ROOT
     */
    public boolean isRooted() {
        int secure = getSecureMode();
        if (secure == 0) {
            return true;
        }

        return hasSuBinary();
    }

    public static RootChecker getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, on first access to it.
         */
        public static final RootChecker INSTANCE = new RootChecker();

        public static RootChecker getInstance() {
            return INSTANCE;
        }
    }
}
