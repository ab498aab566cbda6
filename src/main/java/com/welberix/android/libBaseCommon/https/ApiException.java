/*
 * Carries a server-reported failure code alongside its message as an unchecked exception that can
 * travel through RxJava error paths.
 */
package com.welberix.android.libBaseCommon.https;

/**
 * 接口返回 code 不为 1 时抛出，带服务器的 msg 和 code
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
