/*
 * Returns the CommonService client that RetrofitManager.getInstance() builds for the endpoints
 * declared there.
 */
package com.valmetec.common.api;

import com.welberix.android.libBaseCommon.https.RetrofitManager;

public class CommonModule {
    public static CommonService createrRetrofit() {
        return RetrofitManager.getInstance().getRetrofitService(CommonService.class);
    }
}
