/*
 * Stores and reads values in the "share_data" preferences file, choosing the typed editor or
 * getter from the runtime type of the value or default passed in. writeObject turns Serializable
 * objects into Base64 strings, and readObject rebuilds them. All writes go through apply, which
 * updates the in-memory copy at once and writes the file in the background, so a read right after
 * a put already sees the new value. SPUtils reaches the same file through getSp, so keys written
 * here are visible there.
 */
package com.welberix.android.baseUtils.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * SharedPreferences 工具：按值的类型存取。SPUtils 读写的是同一个文件（FILE_NAME）。
 */
public class SPUtil {

    /**
     * 保存在手机里面的文件名，SPUtil 与 SPUtils 共用
     */
    public static final String FILE_NAME = "share_data";

    private SPUtil() {
    }

    /**
     * Package-private so SPUtils can share it. The application context is used, so any context
     * passed in reaches the same file.
     */
    static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，按 object 的类型选择写法；null 删除该键
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Double) {
            // Preferences have no double type, so a Double is stored as a float and loses
            // precision: 0.1 reads back through get as 0.10000000149011612.
            editor.putFloat(key, ((Double) object).floatValue());
        } else {
            // Any other type is stored as its toString text and comes back as a String.
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * 读取数据，按默认值的类型选择读法；键不存在时返回 defaultObject 本身
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        // Checking contains first means a missing key returns the default instance itself, even
        // for types that no branch below handles.
        if (!sp.contains(key)) {
            return defaultObject;
        }
        try {
            if (defaultObject instanceof String) {
                return sp.getString(key, (String) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            } else if (defaultObject instanceof Double) {
                return (double) sp.getFloat(key, ((Double) defaultObject).floatValue());
            }
        } catch (ClassCastException e) {
            // 存的类型与默认值的类型不同
            return defaultObject;
        }
        // Reached when the default is null or of another type, such as a Set. The stored value is
        // then returned as it is, whatever its type.
        return sp.getAll().get(key);
    }

    /**
     * 以 Base64 保存可序列化对象；null 删除该键
     */
    public static void writeObject(Context context, String key, Object object) {
        if (object == null) {
            remove(context, key);
            return;
        }
        // Rejected before any write, so the key keeps its old value.
        if (!(object instanceof Serializable)) {
            throw new IllegalArgumentException(object.getClass().getName() + " is not Serializable");
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            // NO_WRAP keeps the text on one line, and readObject decodes with the same flag.
            String value = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
            getSp(context).edit().putString(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取 writeObject 保存的对象，不存在或读不出时返回 null
     */
    public static Object readObject(Context context, String key) {
        String value;
        try {
            // A key that holds a non-string value is treated as absent.
            value = getSp(context).getString(key, null);
        } catch (ClassCastException e) {
            return null;
        }
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            // Returns whatever class was serialized. The caller casts it, and that class must be
            // loadable for the read to succeed.
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    public static boolean contains(Context context, String key) {
        return getSp(context).contains(key);
    }

    /**
     * 清除所有数据
     */
    public static void clear(Context context) {
        getSp(context).edit().clear().apply();
    }
}
