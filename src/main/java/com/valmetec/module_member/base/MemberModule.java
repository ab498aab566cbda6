/*
 * Gives callers a MemberService built by the shared RetrofitManager singleton, so every member
 * request uses its configuration.
 */
package com.valmetec.module_member.base;

import com.welberix.android.libBaseCommon.https.RetrofitManager;

public class MemberModule {

    public static MemberService createrRetrofit() {
        return RetrofitManager.getInstance().getRetrofitService(MemberService.class);
    }

}
