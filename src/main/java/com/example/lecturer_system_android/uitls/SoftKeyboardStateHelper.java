/*
 * Adds only a constructor that passes the root view to the sponsor module's helper, so keyboard
 * detection and listener handling belong to the parent.
 */
package com.example.lecturer_system_android.uitls;

import android.view.View;

/**
 * 监听软键盘的弹出和收起，同主办方模块的 SoftKeyboardStateHelper（监听接口 SoftKeyboardStateListener 也是它的）。
 */
public class SoftKeyboardStateHelper extends com.example.sponsor_system_android.uitls.SoftKeyboardStateHelper {

    public SoftKeyboardStateHelper(View activityRootView) {
        super(activityRootView);
    }
}
