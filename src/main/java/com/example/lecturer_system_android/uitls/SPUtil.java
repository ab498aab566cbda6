/*
 * Non-instantiable static forwarders. put and get handle simple values with a caller-supplied
 * default, while writeObject and readObject handle whole objects. These are separate entry points,
 * and nothing here converts between them.
 */
package com.example.lecturer_system_android.uitls;

import android.content.Context;

/**
 * 本地保存（SharedPreferences），取基础库 SPUtil，键见 SPKey。
 */
public class SPUtil {

    private SPUtil() {
    }

    public static void put(Context context, String key, Object object) {
        com.welberix.android.baseUtils.utils.SPUtil.put(context, key, object);
    }

    /**
     * Returns Object, so callers cast it to the default's type, e.g. (Integer) get(ctx, key, 0).
     */
    public static Object get(Context context, String key, Object defaultObject) {
        return com.welberix.android.baseUtils.utils.SPUtil.get(context, key, defaultObject);
    }

    public static void writeObject(Context context, String key, Object object) {
        com.welberix.android.baseUtils.utils.SPUtil.writeObject(context, key, object);
    }

    public static Object readObject(Context context, String key) {
        return com.welberix.android.baseUtils.utils.SPUtil.readObject(context, key);
    }
}
