/*
 * Every public call goes through show, which drops empty text and hands the work to the main
 * thread. There the previous toast is cancelled before a new one is made, so only one toast from
 * this class is visible at a time.
 */
package com.welberix.android.baseUtils.utils;

import android.text.TextUtils;
import android.widget.Toast;

/**
 * 吐司工具：任意线程可调用，新吐司替换正在显示的那个，空文本不显示。
 */
public final class ToastUtils {

    /**
     * Holds the toast shown last, or null after cancel; it is replaced inside the main-thread
     * runnable in show.
     */
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(Utils.getApp().getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    /**
     * format 为格式串，args 为空时原样显示
     */
    public static void showShort(String format, Object... args) {
        show(format(format, args), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        show(Utils.getApp().getResources().getText(resId), Toast.LENGTH_LONG);
    }

    public static void showLong(String format, Object... args) {
        show(format(format, args), Toast.LENGTH_LONG);
    }

    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    private static String format(String format, Object... args) {
        if (format == null) {
            return null;
        }
        // Text with no args or no percent sign is shown as is, so "100%" stays literal, while ("%d
        // items", 3) becomes "3 items".
        if (args == null || args.length == 0 || !format.contains("%")) {
            return format;
        }
        // A mismatched format, such as "%d" given a String, falls back to the raw format instead
        // of throwing.
        try {
            return String.format(format, args);
        } catch (Exception e) {
            return format;
        }
    }

    private static void show(final CharSequence text, final int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cancelling first means a burst of calls replaces the toast rather than queueing
                // several.
                cancel();
                sToast = Toast.makeText(Utils.getApp(), text, duration);
                sToast.show();
            }
        });
    }
}
