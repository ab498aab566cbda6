/*
 * Receives the results of NetUtils.request: successes, responses with a non-1 code, and stream
 * errors as a message.
 */
package com.example.sponsor_system_android.net;

public interface RequestCallBack {

    <T> void onSuccess(T t);

    <T> void onFiled(BaseResponse<T> response);

    void onError(String error);
}
