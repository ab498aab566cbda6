/*
 * Hands out Retrofit service proxies from a lazily created singleton. It caches one Retrofit per
 * base URL and converter mode, and all of them share a single OkHttpClient carrying the header and
 * log interceptors. The caller picks the mode by method: the checked mode uses
 * ResponseConverterFactory and the plain mode uses stock Gson. The base URL is read again on every
 * call, so a changed BaseApi.getBaseUrl() value gets its own cached Retrofit.
 */
package com.welberix.android.libBaseCommon.https;

import com.welberix.android.libBaseCommon.base.BaseApi;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 管理：OkHttp + Retrofit + RxJava2，地址取 BaseApi.getBaseUrl()。
 * getRetrofitService 的返回体经 GsonResponseBodyConverter（code 不为 1 抛 ApiException）；
 * getRetrofitGsonService 用普通 Gson 转换，code 由调用方判断。
 */
public class RetrofitManager {

    private static final int DEFAULT_TIMEOUT_SECONDS = 30;

    /**
     * Entries are never removed, so every distinct base URL seen keeps its Retrofit for the life
     * of the process.
     */
    private final Map<String, Retrofit> mRetrofitMap = new HashMap<>();
    private OkHttpClient mClient;

    private RetrofitManager() {
    }

    public static RetrofitManager getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

    /**
     * 带返回码校验的接口
     */
    public <T> T getRetrofitService(Class<T> service) {
        return getRetrofit(BaseApi.getBaseUrl(), false).create(service);
    }

    /**
     * 普通 Gson 解析的接口
     */
    public <T> T getRetrofitGsonService(Class<T> service) {
        return getRetrofit(BaseApi.getBaseUrl(), true).create(service);
    }

    private synchronized Retrofit getRetrofit(String baseUrl, boolean plainGson) {
        // The prefix keeps the two converter modes for the same URL apart: plain mode for URL U is
        // cached under gson|U, and checked mode under api|U.
        String key = (plainGson ? "gson|" : "api|") + baseUrl;
        Retrofit retrofit = mRetrofitMap.get(key);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl + "/")
                    .client(getClient())
                    .addConverterFactory(plainGson ? GsonConverterFactory.create() : ResponseConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mRetrofitMap.put(key, retrofit);
        }
        return retrofit;
    }

    private OkHttpClient getClient() {
        // Only reached from the synchronized getRetrofit, which keeps this lazy check from
        // building two clients.
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new InterceptorUtil().HeaderInterceptor(null))
                    .addInterceptor(InterceptorUtil.LogInterceptor())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return mClient;
    }
}
