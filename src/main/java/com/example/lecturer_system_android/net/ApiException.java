/*
 * Constructor-only subclass that passes msg and code straight to the base-library exception, so
 * handlers catching that base type also catch this one.
 */
package com.example.lecturer_system_android.net;

/**
 * 接口返回 code 不为 1 时由 GsonResponseBodyConverter 抛出，带服务器的 msg 和 code。
 */
public class ApiException extends com.welberix.android.libBaseCommon.https.ApiException {

    public ApiException(String msg, int code) {
        super(msg, code);
    }
}
