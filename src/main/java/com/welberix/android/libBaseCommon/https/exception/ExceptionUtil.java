/*
 * Maps any request failure to one integer code, then maps that code to a user-facing message, so
 * callers such as ProgressObserver.onError run exceptionHandler first and getMsg second. All codes
 * share one number space: 1000–1004 are local categories, while ApiException and HttpException
 * pass their own numbers straight through. A server code that happens to equal a local or HTTP
 * constant therefore gets that constant's message.
 */
package com.welberix.android.libBaseCommon.https.exception;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.welberix.android.libBaseCommon.https.ApiException;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * 请求异常转换：exceptionHandler 把异常转成错误码，getMsg 把错误码转成提示。
 * ApiException 的码是服务器的 code，HttpException 的码是 HTTP 状态码。
 */
public class ExceptionUtil {

    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;
    /**
     * 网络错误（连不上、找不到主机）
     */
    public static final int NETWORK_ERROR = 1002;
    /**
     * 连接超时
     */
    public static final int TIMEOUT_ERROR = 1003;
    /**
     * 证书错误
     */
    public static final int SSL_ERROR = 1004;

    public static final int UNAUTHORIZED = 401;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int REQUEST_TIMEOUT = 408;
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int BAD_GATEWAY = 502;
    public static final int SERVICE_UNAVAILABLE = 503;
    public static final int GATEWAY_TIMEOUT = 504;

    private ExceptionUtil() {
    }

    /**
     * The order of the instanceof checks matters. SocketTimeoutException extends
     * InterruptedIOException, and both extend IOException, so the specific timeout and connection
     * checks must come before the broad IOException fallback.
     */
    public static int exceptionHandler(Throwable e) {
        if (e instanceof ApiException) {
            return ((ApiException) e).getCode();
        } else if (e instanceof HttpException) {
            return ((HttpException) e).code();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return PARSE_ERROR;
        } else if (e instanceof SocketTimeoutException) {
            return TIMEOUT_ERROR;
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return NETWORK_ERROR;
        } else if (e instanceof SSLException) {
            return SSL_ERROR;
        } else if (e instanceof InterruptedIOException) {
            return TIMEOUT_ERROR;
        } else if (e instanceof java.io.IOException) {
            return NETWORK_ERROR;
        }
        // Anything else, including runtime errors thrown inside the chain, becomes UNKNOWN.
        return UNKNOWN;
    }

    /**
     * 错误码对应的提示；服务器自己的错误码用服务器的 msg
     */
    public static String getMsg(int code, String msg) {
        // msg is only consulted for 401, UNKNOWN and unlisted codes; the fixed texts win
        // everywhere else. For example, getMsg(1002, x) ignores x, while getMsg(2005, null)
        // returns 请求失败(2005).
        switch (code) {
            case PARSE_ERROR:
                return "数据解析错误";
            case NETWORK_ERROR:
                return "网络连接失败，请检查网络";
            case TIMEOUT_ERROR:
            case REQUEST_TIMEOUT:
            case GATEWAY_TIMEOUT:
                return "网络连接超时，请稍后重试";
            case SSL_ERROR:
                return "证书验证失败";
            case UNAUTHORIZED:
                return TextUtils.isEmpty(msg) ? "登录已过期，请重新登录" : msg;
            case FORBIDDEN:
                return "没有访问权限";
            case NOT_FOUND:
                return "请求的地址不存在";
            case INTERNAL_SERVER_ERROR:
            case BAD_GATEWAY:
            case SERVICE_UNAVAILABLE:
                return "服务器异常，请稍后重试";
            case UNKNOWN:
                return TextUtils.isEmpty(msg) ? "未知错误" : msg;
            default:
                return TextUtils.isEmpty(msg) ? "请求失败(" + code + ")" : msg;
        }
    }
}
