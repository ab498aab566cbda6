/*
 * Returns the MoodService interface built by the shared RetrofitManager singleton, so callers get
 * the mood endpoints from it.
 */
package com.valmetec.module_mood.base;

import com.welberix.android.libBaseCommon.https.RetrofitManager;
import com.valmetec.module_mood.module.MoodService;

public class BaseModule {


    public static MoodService createrRetrofit() {
        return RetrofitManager.getInstance().getRetrofitService(MoodService.class);
    }
}
