package app.util;

import android.content.Context;

import com.dalrodor.library.util.SharedPreferencesUtils;

/**
 * The app's preferences: the same store as SharedPreferencesUtils (put, get, remove come from
 * there), so values such as connect_device or sp_is_login are shared with the library's callers.
 */
public class PreferenceUtils extends SharedPreferencesUtils {

    public static void putValue(Context context, String key, Object value) {
        put(context, key, value);
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static Object getValue(Context context, String key, Object defaultValue) {
        return get(context, key, defaultValue);
    }
}
