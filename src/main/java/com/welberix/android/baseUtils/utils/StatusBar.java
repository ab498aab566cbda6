/*
 * Adjusts an activity window's status bar. setTransparent makes the bar see-through and lets the
 * layout extend beneath it, setTextDark switches the bar's text and icons between dark and light,
 * and getStatusBarHeight gives the height that content must leave free. The Activity overload of
 * setTextDark only unwraps the window.
 */
package com.welberix.android.baseUtils.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：透明状态栏（内容延伸到状态栏下）和状态栏文字颜色。
 */
public final class StatusBar {

    private StatusBar() {
    }

    /**
     * 状态栏透明，布局延伸到状态栏下面（TitleBar.setImmersive 负责让出高度）
     */
    public static void setTransparent(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag is cleared and the system-bar-backgrounds flag is added so that the
        // window paints the color passed to setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // The layout flags are ORed into the current visibility, so bits set earlier, such as a
        // light status bar, survive.
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 状态栏文字：dark 为 true 时深色文字（浅色背景用），否则浅色文字
     */
    public static void setTextDark(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        setTextDark(activity.getWindow(), dark);
    }

    public static void setTextDark(Window window, boolean dark) {
        // The light status bar flag exists only from API 23 (M), so older devices are left
        // unchanged.
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        // The platform dimen is looked up by name. An id of 0 means it was not found, and 24 dp
        // converted by DensityUtils.dp2px is used instead.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return DensityUtils.dp2px(context, 24);
    }
}
