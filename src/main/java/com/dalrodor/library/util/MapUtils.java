/*
 * Provides null-tolerant helpers to read and write HashMap<String, Object> parameters, with a
 * default that replaces missing or blank values.
 */
package com.dalrodor.library.util;

import android.text.TextUtils;

import java.util.HashMap;

public class MapUtils {

    public static Object getParamValue(HashMap<String, Object> map, String key, Object defaultValue) {
        if (null == map) {
            return defaultValue;
        }
        // Returns the stored value only when the key exists and maps to non-null. A key mapped to
        // null yields defaultValue.
        if (map.containsKey(key) && null != map.get(key)) {
            return map.get(key);
        }
        return defaultValue;
    }

    public static void setParamValue(HashMap<String, Object> map, String key, Object defaultValue, Object value) {
        if (null == map) {
            return;
        }
        // An empty String, or an Integer or Long equal to zero, is replaced by defaultValue; other
        // types are stored as given. For example, 0L with default 5L stores 5L.
        if (value instanceof String) {
            map.put(key, !TextUtils.isEmpty((String) value) ? value : defaultValue);
        } else if (value instanceof Integer) {
            map.put(key, ((Integer) value != 0) ? value : defaultValue);
        } else if (value instanceof Long) {
            map.put(key, ((Long) value != 0) ? value : defaultValue);
        } else {
            map.put(key, value);
        }
    }
}
