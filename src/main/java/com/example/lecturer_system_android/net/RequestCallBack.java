package com.example.lecturer_system_android.net;

/**
 * 接口请求返回结果
 */

public interface RequestCallBack {
    /**
     * 成功
     */
    <T> void onSuccess(T data);


    /**
     * 失败
     */
    void onError(String msg);


    /**
     * 失败
     */
    <T> void onFiled(BaseResponse<T> data);
}
