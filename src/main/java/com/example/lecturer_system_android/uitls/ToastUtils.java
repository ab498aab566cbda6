/*
 * Non-instantiable static forwarder; showShort takes no Context and passes only the text on.
 */
package com.example.lecturer_system_android.uitls;

/**
 * 短提示，取基础库 ToastUtils。
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        com.welberix.android.baseUtils.utils.ToastUtils.showShort(text);
    }
}
