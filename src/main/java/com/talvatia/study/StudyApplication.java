/*
 * Runs once when the app process starts. After the base class start-up, it hands the application
 * to Utils and then starts ARouter, so later screens and modules find both ready.
 */
package com.talvatia.study;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.Utils;
import com.welberix.android.libBaseCommon.base.BaseApplication;

/**
 * The app: sets up what the modules expect at start (Utils.getApp and the router).
 */
public class StudyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // ARouter needs this init before any route lookup or navigation.
        ARouter.init(this);
    }
}
