/*
 * Supplies the Retrofit proxy for PublicInterestService from the shared RetrofitManager singleton,
 * the same way PublicInterestModule does.
 */
package com.valmetec.module_public_interest.base;

import com.welberix.android.libBaseCommon.https.RetrofitManager;
import com.valmetec.module_public_interest.module.PublicInterestService;

public class BaseModule {
    public static PublicInterestService createrRetrofit() {
        return RetrofitManager.getInstance().getRetrofitService(PublicInterestService.class);
    }
}
