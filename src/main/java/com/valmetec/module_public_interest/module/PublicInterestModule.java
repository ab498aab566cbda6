/*
 * Returns the PublicInterestService proxy from the shared RetrofitManager, matching BaseModule's
 * factory method.
 */
package com.valmetec.module_public_interest.module;

import com.welberix.android.libBaseCommon.https.RetrofitManager;

public class PublicInterestModule {
    public static PublicInterestService createrRetrofit() {
        return RetrofitManager.getInstance().getRetrofitService(PublicInterestService.class);
    }
}
