package com.valmetec.module_public_interest.base;

import com.welberix.android.libBaseCommon.https.RetrofitManager;
import com.valmetec.module_public_interest.module.IPublicInterestService;

public class BaseModule {
    /**
     * Fetches the service from the shared RetrofitManager singleton.
     */
    public static IPublicInterestService createrRetrofit() {
        return RetrofitManager.getInstance().getRetrofitService(IPublicInterestService.class);
    }
}
