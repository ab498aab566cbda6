/*
 * Returns the HomeService request interface, obtained through RetrofitManager.getInstance().
 */
package com.valmetec.module_home.module;

import com.welberix.android.libBaseCommon.https.RetrofitManager;

public class HomeModule {
    public static HomeService createrRetrofit() {
        return RetrofitManager.getInstance().getRetrofitService(HomeService.class);
    }
}
