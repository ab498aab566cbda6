package com.valmetec.module_my.base;

import com.welberix.android.libBaseCommon.https.RetrofitManager;

/**
 * Factory for this module's Retrofit service that uses plain Gson conversion.
 */
public class GsonModule {


    /**
     * 类型：GSON
     */
    public static MyInfoService createrRetrofit() {
        // Each call returns the service from the shared RetrofitManager instance.
        return RetrofitManager.getInstance().getRetrofitGsonService(MyInfoService.class);
    }
}
