/*
 * Wraps a single private preferences file named "share_data". put, commit, get, remove and
 * contains store entries under the MD5 of "enc" plus the key instead of the raw key. String values
 * are encrypted through KeyStoreSingleton with a fixed alias before saving and decrypted by get,
 * while primitives are stored as they are. put saves in the background through apply, and commit
 * waits for the write. putMultipleProcess uses raw keys and no encryption, so get cannot read its
 * entries under the same key. The nested class looks up apply and commit by reflection once.
 */
package com.dalrodor.library.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalrodor.library.util.encrypt.KeyStoreSingleton;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SharedPreferencesUtils {

    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "share_data";
    /**
     * The key alias used to encrypt and decrypt String values in put, commit and get.
     */
    private static final String ALIAS = "share_data_local";

    /**
     * 保存数据的方法
     * key, value
     */
    public static void put(Context context, String key, Object object) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // get, remove and contains derive the key the same way, so key "token" is always stored
        // under the MD5 of "enctoken".
        String encKey = StringUtils.stringToMD5("enc" + key);
        if (object instanceof String) {
            String encryptToString = KeyStoreSingleton.getInstance().encryptString(ALIAS, (String) object);
            editor.putString(encKey, encryptToString);
        } else if (object instanceof Integer) {
            editor.putInt(encKey, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(encKey, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(encKey, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(encKey, (Long) object);
        } else {
            // Other objects are stored as encrypted JSON, using the hashed key as the alias rather
            // than ALIAS; get has no branch for them and returns null.
            String encryptToString = KeyStoreSingleton.getInstance().encryptString(encKey, JsonUtils.toJson(object));
            editor.putString(encKey, encryptToString);
        }
        // apply returns at once and writes to disk in the background.
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * Same storage rules as put, but waits until the write finishes.
     */
    public static void commit(Context context, String key, Object object) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String encKey = StringUtils.stringToMD5("enc" + key);
        if (object instanceof String) {
            String encryptToString = KeyStoreSingleton.getInstance().encryptString(ALIAS, (String) object);
            editor.putString(encKey, encryptToString);
        } else if (object instanceof Integer) {
            editor.putInt(encKey, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(encKey, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(encKey, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(encKey, (Long) object);
        } else {
            String encryptToString = KeyStoreSingleton.getInstance().encryptString(encKey, JsonUtils.toJson(object));
            editor.putString(encKey, encryptToString);
        }
        SharedPreferencesCompat.commit(editor);
    }

    public static void putMultipleProcess(Context context, String key, Object object) {
        // Writes to the same file under the raw key without encryption, so these entries sit
        // beside the hashed ones and only clear or getAll reach them.
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, JsonUtils.toJson(object));
        }
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 得到保存数据的方法
     */
    public static Object get(Context context, String key, Object defaultObject) {
        // The type of defaultObject decides how the value is read, so it must match the type
        // written; a mismatch makes SharedPreferences throw ClassCastException.
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String encKey = StringUtils.stringToMD5("enc" + key);
        if (defaultObject instanceof String) {
            String str = sharedPreferences.getString(encKey, (String) defaultObject);
            // An empty stored value or an empty default is returned as it is, without decrypting.
            if (TextUtils.isEmpty(str)) {
                return str;
            }
            // A value equal to the default is taken to mean the key is absent, and it is returned
            // without decrypting.
            if (str.equals(defaultObject)) {
                return str;
            }
            return KeyStoreSingleton.getInstance().decryptString(ALIAS, str);
        } else if (defaultObject instanceof Integer) {
            return sharedPreferences.getInt(encKey, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sharedPreferences.getBoolean(encKey, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sharedPreferences.getFloat(encKey, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sharedPreferences.getLong(encKey, (Long) defaultObject);
        }

        // A null default or any other type gives null.
        return null;
    }

    /**
     * 移除某个key值已经对应的值
     */
    public static void remove(Context context, String key) {
        // Uses the hashed key, so it removes only entries written by put or commit.
        String encKey = StringUtils.stringToMD5("enc" + key);
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(encKey);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有数据
     */
    public static void clear(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Removes every entry in the file, including those written by putMultipleProcess.
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否存在
     */
    public static boolean contains(Context context, String key) {
        String encKey = StringUtils.stringToMD5("enc" + key);
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.contains(encKey);
    }

    /**
     * 返回所有的键值对
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Keys come back in hashed form and String values still encrypted, apart from
        // putMultipleProcess entries.
        return sharedPreferences.getAll();
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private static class SharedPreferencesCompat {
        /**
         * Looked up once when the class loads; each stays null if the method is not found.
         */
        private static final Method sApplyMethod = findApplyMethod();
        private static final Method sCommitMethod = findCommitMethod();

        /**
         * 反射查找apply的方法
         */
        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        private static Method findCommitMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("commit");
            } catch (NoSuchMethodException e) { /* ignore */
            }
            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         */
        public static void apply(SharedPreferences.Editor editor) {
            // If apply is not found or invoking it fails, the editor is committed synchronously
            // instead.
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
                /* ignore */
            }
            editor.commit();
        }

        /**
         * If the reflective commit is not found or fails, commit is called directly.
         */
        public static void commit(SharedPreferences.Editor editor) {
            try {
                if (sCommitMethod != null) {
                    sCommitMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
                /* ignore */
            }
            editor.commit();
        }
    }
}
