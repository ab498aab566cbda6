/*
 * Non-instantiable static forwarder. savePhoto takes an Activity rather than a Context and passes
 * it, with the url, unchanged to the base library.
 */
package com.example.lecturer_system_android.uitls;

import android.app.Activity;

/**
 * 把网络图片保存到相册，取基础库 SaveNetPhotoUtils。
 */
public class SaveNetPhotoUtils {

    private SaveNetPhotoUtils() {
    }

    public static void savePhoto(Activity activity, String url) {
        com.welberix.android.baseUtils.utils.SaveNetPhotoUtils.savePhoto(activity, url);
    }
}
