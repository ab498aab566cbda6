/*
 * Static holder for the API host choice. host() stores the scheme and the server in two static
 * fields, and getBaseUrl builds a fallback address from them. A study.base_url system property
 * always takes priority over that fallback. getImageUrl prefers study.image_url and otherwise uses
 * the base address, and both results lose any trailing slashes. getRequestBody turns a
 * RequestParam's map into a JSON body with one shared Gson.
 */
package com.welberix.android.libBaseCommon.base;

import com.google.gson.Gson;
import com.welberix.android.libBaseCommon.https.parameters.RequestParam;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 接口地址配置。
 * 地址取系统属性 study.base_url（运行和测试用它指向后端替身 stubs/server），没有时用 host() 选定的地址。
 */
public class BaseApi {

    /**
     * 指定接口地址的系统属性
     */
    public static final String BASE_URL_PROPERTY = "study.base_url";
    /**
     * 指定图片地址的系统属性，没有时与接口地址相同
     */
    public static final String IMAGE_URL_PROPERTY = "study.image_url";

    /**
     * 测试服
     */
    public static final String TEST_HOST = "test.api-host.example";
    /**
     * 正式服
     */
    public static final String ONLINE_HOST = "api-host.example";

    //成功
    public static final int SUCCESS = 1;
    //登录过期
    public static final int BE_OVERDUE = 401;
    //停止服务
    public static final int STOP_TAKING = 2001;

    public enum HostType {
        /**
         * https 接口
         */
        ON_TEST,
        /**
         * http 接口
         */
        ON_LINE_HTTP
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    /**
     * Until host() is called, the base address uses https and the test host.
     */
    private static HostType sHostType = HostType.ON_TEST;
    private static boolean sTestServer = true;

    private BaseApi() {
    }

    /**
     * 切换接口地址：type 选协议（ON_TEST 为 https，ON_LINE_HTTP 为 http），isTest 选测试服或正式服。
     * 设置了 study.base_url 时以它为准。
     */
    public static void host(HostType type, boolean isTest) {
        // A null type falls back to https.
        sHostType = type == null ? HostType.ON_TEST : type;
        sTestServer = isTest;
    }

    /**
     * 接口根地址，不带末尾的 "/"
     */
    public static String getBaseUrl() {
        String scheme = sHostType == HostType.ON_LINE_HTTP ? "http://" : "https://";
        String fallback = scheme + (sTestServer ? TEST_HOST : ONLINE_HOST);
        return trimSlash(System.getProperty(BASE_URL_PROPERTY, fallback));
    }

    /**
     * 图片根地址，不带末尾的 "/"
     */
    public static String getImageUrl() {
        String url = System.getProperty(IMAGE_URL_PROPERTY);
        // An unset or empty image property falls back to the base address, including any base_url
        // override.
        return url == null || url.isEmpty() ? getBaseUrl() : trimSlash(url);
    }

    /**
     * 把参数转成 json 请求体
     */
    public static RequestBody getRequestBody(RequestParam param) {
        // A null param gives an empty map, which serialises as "{}".
        Map<String, Object> map = param == null ? new HashMap<String, Object>() : param.getParameter();
        return RequestBody.create(JSON, GSON.toJson(map));
    }

    private static String trimSlash(String url) {
        String result = url.trim();
        // The loop removes every trailing slash, not just one: "a//" becomes "a".
        while (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}
