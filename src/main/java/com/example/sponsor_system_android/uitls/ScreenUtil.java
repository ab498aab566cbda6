/*
 * Static wrapper that forwards the width query unchanged to the base library's ScreenUtil; its
 * private constructor blocks instances.
 */
package com.example.sponsor_system_android.uitls;

import android.content.Context;

/**
 * 屏幕尺寸，取基础库 ScreenUtil。
 */
public class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return com.welberix.android.baseUtils.utils.ScreenUtil.getScreenWidth(context);
    }
}
