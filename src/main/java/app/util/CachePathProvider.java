package app.util;

import android.content.Context;

import java.io.File;

public class CachePathProvider {

    /** The app's cache folder, ending in a separator, so a key appended to it names a subfolder. */
    public static String getCachePath(Context context) {
        return context.getCacheDir().getAbsolutePath() + File.separator;
    }
}
