/*
 * Supplies two OkHttp interceptors that RetrofitManager chains on one client. The header
 * interceptor stamps every outgoing request with the fixed type and client-type headers, adds the
 * token and app version when they are available, and then passes the request on. The log
 * interceptor times the rest of the chain and writes one debug line per response. Both return the
 * response from chain.proceed unchanged, so they only change headers or observe and never touch
 * the body.
 */
package com.welberix.android.libBaseCommon.https;

import android.content.Context;
import android.util.Log;

import com.welberix.android.baseUtils.utils.AppUtils;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.Utils;
import com.welberix.android.libBaseCommon.https.parameters.HeaderParams;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器：公共请求头（token、vt、Client-Type、version）和请求日志
 */
public class InterceptorUtil {

    private static final String TAG = "http";

    /**
     * 公共请求头；token 取登录时保存的 SPKey.SP_DEVICES_ID，未登录时不带。
     * context 为 null 时每次请求取 Utils.getApp()。
     */
    public Interceptor HeaderInterceptor(final Context appContext) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // header() replaces any header with the same name already on the request, so a
                // value set by an API method is overwritten rather than duplicated.
                Request.Builder builder = chain.request().newBuilder()
                        .header(HeaderParams.TYPE_S, HeaderParams.TYPE)
                        .header(HeaderParams.CLIENT_TYPE, HeaderParams.CLIENT_TYPE_LOAD);
                // The context is resolved on each request rather than captured once, so passing
                // null moves the lookup to every call.
                Context context = appContext != null ? appContext : Utils.getApp();
                if (context != null) {
                    Object token = SPUtil.get(context, SPKey.SP_DEVICES_ID, "");
                    // A missing or empty token means the token header is left off entirely rather
                    // than sent blank.
                    if (token != null && !"".equals(token.toString())) {
                        builder.header(HeaderParams.TOKEN, token.toString());
                    }
                    String version = AppUtils.getAppVersionName();
                    if (!version.isEmpty()) {
                        builder.header(HeaderParams.VERSION, version);
                    }
                }
                return chain.proceed(builder.build());
            }
        };
    }

    /**
     * 打印请求和返回码
     */
    public static Interceptor LogInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                long start = System.nanoTime();
                Response response = chain.proceed(request);
                // Nanoseconds become whole milliseconds by truncation, so 12,700,000 ns logs as
                // 12ms. The measured time covers every later interceptor and the network exchange.
                long ms = (System.nanoTime() - start) / 1000000L;
                Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code() + " (" + ms + "ms)");
                return response;
            }
        };
    }
}
