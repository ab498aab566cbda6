/*
 * Singleton that builds Retrofit instances and stores them in a HashMap keyed by base URL. The
 * main setup adds the header interceptor and ResponseConverterFactory. The map setup adds
 * HeaderMapInterceptor and Gson's stock converter. Both use 6-second timeouts, the logging
 * interceptor, a network interceptor that logs each request, retry on connection failure and the
 * RxJava2 call adapter. Both public getters read the base URL from a system property, with a
 * default, and build a fresh Retrofit on every call, replacing the stored entry.
 */
package com.example.sponsor_system_android.net;

import android.util.Log;

import com.welberix.android.libBaseCommon.base.BaseApplication;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    /**
     * Keyed by base URL; each create method puts its new instance here, replacing any earlier one
     * for that URL.
     */
    private HashMap<String, Retrofit> mRetrofitHashMap;
    /**
     * Read, connect and write timeout, in milliseconds (6 seconds).
     */
    private static final int DEFAULT_MILLISECONDS = 6000;

    private RetrofitManager() {
        mRetrofitHashMap = new HashMap<>();
    }

    /**
     * The holder class is initialized by the JVM only on first access, so the single instance is
     * created lazily and exactly once.
     */
    public static RetrofitManager getInstance() {
        return RetrofitManagerInstance.RETROFIT_MANAGER;
    }

    private static class RetrofitManagerInstance {
        private static final RetrofitManager RETROFIT_MANAGER = new RetrofitManager();
    }

    /**
     * On a miss, createRetrofit both builds the instance and stores it in the map, so the next
     * call with that URL hits the cache.
     */
    private Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit;
        if (mRetrofitHashMap.containsKey(baseUrl)) {
            retrofit = mRetrofitHashMap.get(baseUrl);
        } else {
            retrofit = createRetrofit(baseUrl);
        }
        return retrofit;
    }

    private Retrofit createRetrofit(String baseUrl) {
        // Application interceptors run in the order added, so the header interceptor adds its
        // headers before the logging interceptor sees the request.
        OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .addInterceptor(new InterceptorUtil().HeaderInterceptor(BaseApplication.getInstance())) // 参数
                //add 打印拦截器
                .addInterceptor(InterceptorUtil.LogInterceptor())
                .addNetworkInterceptor(myInterceptor)
                .retryOnConnectionFailure(true)//错误重连
                .build();

        // ResponseConverterFactory converts every body here, unlike the map client below.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        mRetrofitHashMap.put(baseUrl, retrofit);
        return retrofit;
    }

    /**
     * Same as createRetrofit except for the header interceptor and the converter factory.
     */
    private Retrofit createMapRetrofit(String baseUrl) {
        OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .addInterceptor(new InterceptorUtil().HeaderMapInterceptor(BaseApplication.getInstance())) // 参数
                //add 打印拦截器
                .addInterceptor(InterceptorUtil.LogInterceptor())
                .addNetworkInterceptor(myInterceptor)
                .retryOnConnectionFailure(true)//错误重连
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        mRetrofitHashMap.put(baseUrl, retrofit);
        return retrofit;
    }

    public <T> T getRetrofitService(Class<T> service) {
        // Calls createRetrofit directly rather than getRetrofit, so the cache is not consulted;
        // the URL comes from the "study.base_url" property, or the default when it is unset.
        Retrofit retrofit = createRetrofit(System.getProperty("study.base_url", "https://test.api-host.example"));
        return retrofit.create(service);
    }

    public <T> T getMapApi(Class<T> service) {
        // Reads the "study.map_url" property, or the default when it is unset; each call builds a
        // new client.
        Retrofit retrofit = createMapRetrofit(System.getProperty("study.map_url", "https://restapi.amap.com/v3/"));
        return retrofit.create(service);
    }

    // 打印请求信息的网络拦截器
    Interceptor myInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // As a network interceptor this runs for each network attempt, after all application
            // interceptors, so the logged request already carries their headers.
            Request request = chain.request();
            Log.i("请求参数-1", "intercept: " + request.toString());
            return chain.proceed(request);
        }
    };
}
