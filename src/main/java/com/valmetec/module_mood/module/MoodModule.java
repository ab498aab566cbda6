/*
 * Returns the Retrofit-backed MoodService from the shared RetrofitManager instance, the same way
 * BaseModule does.
 */
package com.valmetec.module_mood.module;

import com.welberix.android.libBaseCommon.https.RetrofitManager;

public class MoodModule {


    public static MoodService createrRetrofit() {
        return RetrofitManager.getInstance().getRetrofitService(MoodService.class);
    }
}
