/*
 * Reads the display's width and height in pixels from the given context's resource display
 * metrics, as static helpers that need no setup.
 */
package com.welberix.android.baseUtils.utils;

import android.content.Context;

/**
 * 屏幕尺寸（px）
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
