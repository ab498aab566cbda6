package com.example.lecturer_system_android.net;

/**
 * 请求参数。NetUtilModel 把每个值当 String 取，所以数字等简单值以 String 保存（同基础库的 RequestParam）。
 */
public class RequestParam extends com.welberix.android.libBaseCommon.https.parameters.RequestParam {
}
