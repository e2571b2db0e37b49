package com.dalrodor.library.util;

/**
 * The Gson helpers of app.util.JsonUtils under the names the library's callers use.
 */
public class JsonUtils extends app.util.JsonUtils {

    public static <T> T fromJson(String json, Class<T> cls) {
        return fromJson2(json, cls);
    }

    public static String toJson(Object object) {
        return toJson2(object);
    }
}
