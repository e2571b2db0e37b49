package app.heartbeat;

import version.VersionInfo;

public final class VersionProvider {

    /**
     * Callers must handle null, returned when VersionInfo cannot be loaded.
     */
    public static String getVersion() {
        // We wrap it in a try-catch clause to avoid any possible NoClassDefFoundErrors
        try {
            return VersionInfo.VERSION.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
