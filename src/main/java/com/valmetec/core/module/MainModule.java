/*
 * Builds the MainService Retrofit proxy through the shared RetrofitManager singleton.
 */
package com.valmetec.core.module;

import com.welberix.android.libBaseCommon.https.RetrofitManager;

public class MainModule {
    public static MainService createRetrofit() {
        return RetrofitManager.getInstance().getRetrofitService(MainService.class);
    }
}
