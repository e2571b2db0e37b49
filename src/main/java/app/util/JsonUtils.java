package app.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils {
    /**
     * json转对象
     * @param json json字符串
     * @param cls 类型
     * @param <T> 泛型
     * @return T
     */
    public static <T> T fromJson2(String json, Class<T> cls) {
        // Creates a new Gson per call. Null or empty input gives null.
        return new Gson().fromJson(json, cls);
    }

    /**
     * json转对象
     * @param json json字符串
     * @param type 类型
     * @param <T> 泛型
     * @return T
     */
    public static <T> T fromJsonType(String json, Type type) {
        // Use this for generic targets, such as a TypeToken's type for List<Foo>.
        return new Gson().fromJson(json, type);
    }

    /**
     * 对象转json
     * @param object 对象
     * @return json字符串
     */
    public static String toJson2(Object object) {
        return new Gson().toJson(object);
    }
}
