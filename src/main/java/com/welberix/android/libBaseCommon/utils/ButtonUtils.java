/*
 * Debounces clicks through one shared, synchronized record of the last button id and its
 * elapsed-realtime time. Every call overwrites that record, so a click on another id resets the
 * window.
 */
package com.welberix.android.libBaseCommon.utils;

import android.os.SystemClock;

/**
 * 防止连续点击
 */
public class ButtonUtils {

    private static final long DEFAULT_DIFF = 1000;

    private static long sLastClickTime;
    private static int sLastButtonId = -1;

    private ButtonUtils() {
    }

    /**
     * 任意按钮在 1 秒内再次点击时返回 true
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DEFAULT_DIFF);
    }

    /**
     * 同一按钮在 1 秒内再次点击时返回 true
     */
    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DEFAULT_DIFF);
    }

    public static synchronized boolean isFastDoubleClick(int buttonId, long diff) {
        long now = SystemClock.elapsedRealtime();
        // A fast click still refreshes the stored time, so taps every 600 ms with diff 1000 keep
        // returning true. sLastClickTime > 0 makes the very first call return false.
        boolean fast = sLastButtonId == buttonId && sLastClickTime > 0 && now - sLastClickTime < diff;
        sLastButtonId = buttonId;
        sLastClickTime = now;
        return fast;
    }
}
