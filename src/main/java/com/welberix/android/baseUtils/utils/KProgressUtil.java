/*
 * Keeps one shared progress dialog behind a single static instance. showProgress builds it on
 * first use and later calls reshow it. dismissProgress drops it, so the next show builds a fresh
 * one.
 */
package com.welberix.android.baseUtils.utils;

import android.content.Context;

import com.welberix.android.baseUtils.widget.kprogresshud.KProgressHUD;

/**
 * 加载框
 */
public class KProgressUtil {
    private KProgressHUD alertDialog;

    private static KProgressUtil kProgressUtil = new KProgressUtil();
    /**
     * Read only when the dialog is built, so setContent must come before showProgress and does not
     * change a dialog that already exists.
     */
    private static String labContent = "";

    /**
     * 生成单例类
     *
     * @return
     */
    public static KProgressUtil newInstance() {
        return kProgressUtil;
    }

    /**
     * 展示加载框
     *
     * @param context
     */
    public void showProgress(Context context) {
        // The context is used only here; a hidden dialog is reshown with the context it was built
        // with.
        if (alertDialog == null) {
            //初始化加载框
            alertDialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.PNG_LAUNCHER)
                    //设置加载框无法取消
                    .setCancellable(false)
                    .setDetailsLabel(labContent)
                    .setAnimationSpeed(1)
                    //设置dim背景透明度
                    .setDimAmount(0.5f)
                    .show();
        } else if (!alertDialog.isShowing()) {
            //判断加载框是否已经消失
            alertDialog.show();
        }
    }

    /**
     * 关闭加载框
     */
    public void dismissProgress() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * 设置提示内容
     */
    public static void setContent(String str) {
        labContent = str;
    }
}
