package com.example.lecturer_system_android.net;

/**
 * 接口返回的外层：code 为 1 时成功，msg 为提示，data 为数据（同基础库的 BaseResponse）。
 */
public class BaseResponse<T> extends com.welberix.android.libBaseCommon.base.BaseResponse<T> {
}
