/*
 * Hands out the module's MyInfoService by asking the shared RetrofitManager singleton on every
 * call; nothing is cached in this class.
 */
package com.valmetec.module_my.base;

import com.welberix.android.libBaseCommon.https.RetrofitManager;

/**
 * Factory for this module's Retrofit service.
 */
public class BaseModule {


    /**
     * Returns the MyInfoService proxy from the shared RetrofitManager instance.
     */
    public static MyInfoService createrRetrofit() {
        return RetrofitManager.getInstance().getRetrofitService(MyInfoService.class);
    }
}
