/*
 * Lazily created singleton that caches one Retrofit per base URL and kind. getRetrofitService and
 * getMapApi both go through the synchronized getRetrofit, which returns a cached instance or
 * builds a new one. A new instance gets an OkHttp client with 30-second timeouts, the header
 * interceptor (app calls only), logging, the RxJava2 call adapter and that kind's converter. The
 * map and app kinds never share an instance, even for the same URL.
 */
package com.example.lecturer_system_android.net;

import com.welberix.android.libBaseCommon.https.InterceptorUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 本模块的 Retrofit：接口地址同基础库（BaseApi.getBaseUrl()，取系统属性 study.base_url），
 * 返回体经本模块的 GsonResponseBodyConverter；地图接口（高德 Web 服务）地址取系统属性 study.map_url，
 * 返回体原样用 Gson 解析，不带本应用的请求头。
 */
public class RetrofitManager {

    /**
     * 地图接口的默认地址（以 "/" 结尾，MyInfoService 的地图路径直接接在后面）
     */
    private static final String MAP_API = "https://restapi.amap.com/v3/";
    private static final int DEFAULT_TIMEOUT_SECONDS = 30;

    /**
     * Cache keyed by kind prefix plus base URL. HashMap is not thread-safe, so every access goes
     * through getRetrofit's synchronized lock.
     */
    private final Map<String, Retrofit> mRetrofitMap = new HashMap<>();

    private RetrofitManager() {
    }

    public static RetrofitManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance() call, and class loading
     * guarantees there is only one.
     */
    private static class Holder {
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

    public <T> T getRetrofitService(Class<T> service) {
        // Appends "/" because Retrofit requires a base URL ending in a slash, so a base ending in
        // /api becomes /api/. The URL is read on every call, so a changed base URL builds and
        // caches a new Retrofit instead of altering the old one.
        return getRetrofit(com.welberix.android.libBaseCommon.base.BaseApi.getBaseUrl() + "/", false).create(service);
    }

    public <T> T getMapApi(Class<T> service) {
        // The system property overrides the default map address on each call, and a new value
        // creates and caches another Retrofit.
        return getRetrofit(System.getProperty("study.map_url", MAP_API), true).create(service);
    }

    private synchronized Retrofit getRetrofit(String baseUrl, boolean map) {
        // The prefix keeps an app client and a map client apart when both use the same URL, e.g.
        // "api|X" versus "map|X".
        String key = (map ? "map|" : "api|") + baseUrl;
        Retrofit retrofit = mRetrofitMap.get(key);
        if (retrofit == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            // Only app requests get the app headers; the map service receives none.
            if (!map) {
                client.addInterceptor(new InterceptorUtil().HeaderInterceptor(null));
            }
            // Logging is added after the header interceptor, so logged app requests already
            // include those headers. OkHttp also retries on connection failures.
            client.addInterceptor(InterceptorUtil.LogInterceptor()).retryOnConnectionFailure(true);
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client.build())
                    .addConverterFactory(map ? GsonConverterFactory.create() : ResponseConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mRetrofitMap.put(key, retrofit);
        }
        return retrofit;
    }
}
