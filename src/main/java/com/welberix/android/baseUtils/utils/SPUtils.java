/*
 * Offers typed put and get methods on the same preferences file as SPUtil, through one lazily
 * created instance and the application from Utils.getApp. Each call looks the preferences up
 * again. When a key holds a value of another type, the getters return their defaults, except
 * getString, which converts the value to text.
 */
package com.welberix.android.baseUtils.utils;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * 单例形式的 SharedPreferences 工具，与 SPUtil 读写同一个文件（SPUtil.FILE_NAME）。
 */
public final class SPUtils {

    private static volatile SPUtils sInstance;

    private SPUtils() {
    }

    /**
     * Double-checked locking on the volatile field creates a single instance even when several
     * threads call this at once.
     */
    public static SPUtils getInstance() {
        if (sInstance == null) {
            synchronized (SPUtils.class) {
                if (sInstance == null) {
                    sInstance = new SPUtils();
                }
            }
        }
        return sInstance;
    }

    private SharedPreferences sp() {
        return SPUtil.getSp(Utils.getApp());
    }

    public void put(String key, String value) {
        // Each put applies its own edit, so several puts are written separately rather than as one
        // batch.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void put(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void put(String key, Set<String> values) {
        sp().edit().putStringSet(key, values).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        try {
            return sp().getString(key, defaultValue);
        } catch (ClassCastException e) {
            // A non-string value is returned as text, so an int 5 stored under the key gives "5".
            Object value = sp().getAll().get(key);
            return value == null ? defaultValue : String.valueOf(value);
        }
    }

    public int getInt(String key) {
        // With -1 as the default, a missing key and a stored -1 look the same.
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        try {
            return sp().getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        try {
            return sp().getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public float getFloat(String key, float defaultValue) {
        try {
            return sp().getFloat(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            return sp().getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return sp().getStringSet(key, defaultValue);
    }

    public boolean contains(String key) {
        return sp().contains(key);
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public void clear() {
        // Clears every key in the shared file, including those written through SPUtil.
        sp().edit().clear().apply();
    }
}
