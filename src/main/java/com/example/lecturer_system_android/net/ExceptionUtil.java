/*
 * Non-instantiable static forwarders. Both methods only delegate, so the error codes and message
 * texts are whatever the base library defines; nothing here adds module-specific cases.
 */
package com.example.lecturer_system_android.net;

/**
 * 请求异常转换，同基础库：exceptionHandler 把异常转成错误码，getMsg 把错误码转成提示。
 */
public class ExceptionUtil {

    private ExceptionUtil() {
    }

    public static int exceptionHandler(Throwable e) {
        return com.welberix.android.libBaseCommon.https.exception.ExceptionUtil.exceptionHandler(e);
    }

    public static String getMsg(int code, String msg) {
        return com.welberix.android.libBaseCommon.https.exception.ExceptionUtil.getMsg(code, msg);
    }
}
