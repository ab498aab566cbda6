/*
 * Formats the current time, second or millisecond timestamps and millisecond values into date
 * text, each call building a new SimpleDateFormat with the default locale.
 */
package com.welberix.android.baseUtils.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public final class DateUtil {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd";

    private DateUtil() {
    }

    /**
     * 当前时间按 pattern 格式化，如 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getTodayDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * 秒级时间戳转 yyyy-MM-dd（大于 10 位时按毫秒处理）
     */
    public static String getDate(long timestamp) {
        // Values below 100000000000 are read as seconds: 1600000000 becomes 1600000000000 ms,
        // while a 13-digit value is used as is.
        long millis = timestamp < 100000000000L ? timestamp * 1000L : timestamp;
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 时间戳字符串转 yyyy-MM-dd；不是数字时原样返回
     */
    public static String getDate(String timestamp) {
        if (timestamp == null || timestamp.trim().isEmpty()) {
            return "";
        }
        try {
            return getDate(Long.parseLong(timestamp.trim()));
        } catch (NumberFormatException e) {
            // Non-numeric text is returned untouched, so an already formatted date passes through.
            return timestamp;
        }
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
