/*
 * Converts dp and sp to pixels and back with the given context's display metrics.
 */
package com.welberix.android.baseUtils.utils;

import android.content.Context;

/**
 * dp / sp 与 px 的换算
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds instead of truncating: 10 dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so sp results change with it while
        // dp results do not.
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }
}
