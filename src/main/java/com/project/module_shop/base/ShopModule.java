/*
 * Returns the ShopService proxy built by the shared RetrofitManager singleton.
 */
package com.project.module_shop.base;

import com.welberix.android.libBaseCommon.https.RetrofitManager;

public class ShopModule {

    public static ShopService createrRetrofit(){
        return RetrofitManager.getInstance().getRetrofitService(ShopService.class);
    }
}
