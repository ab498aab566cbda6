/*
 * Adds to the base library's interceptors one for map requests, which passes each request on
 * unchanged and adds none of this app's headers.
 */
package com.example.sponsor_system_android.net;

import android.content.Context;

import okhttp3.Interceptor;

/**
 * 拦截器：本模块接口的公共请求头（token、Client-Type、version）和请求日志沿用基础库；
 * 地图接口是第三方的，不带本应用的请求头。
 */
public class InterceptorUtil extends com.welberix.android.libBaseCommon.https.InterceptorUtil {

    /**
     * 地图接口：请求原样发出，登录 token 等只发给本应用的服务器
     */
    public Interceptor HeaderMapInterceptor(Context context) {
        return chain -> chain.proceed(chain.request());
    }
}
