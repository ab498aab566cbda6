/*
 * Keeps the running Application in a static field once onCreate runs and initialises Utils with
 * it; getInstance returns null before that point.
 */
package com.welberix.android.libBaseCommon.base;

import android.app.Application;

import com.welberix.android.baseUtils.utils.Utils;

/**
 * Application 基类：保存实例并初始化 Utils。应用的 Application 继承它。
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
    }
}
