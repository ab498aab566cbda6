/*
 * Gives the shop API interface from the shared RetrofitManager's Gson-converting Retrofit
 * instance.
 */
package com.project.module_shop.base;

import com.welberix.android.libBaseCommon.https.RetrofitManager;

public class GsonModule {


    /**
     * 类型：GSON
     */
    public static ShopService createrRetrofit(){
        return RetrofitManager.getInstance().getRetrofitGsonService(ShopService.class);
    }



}
