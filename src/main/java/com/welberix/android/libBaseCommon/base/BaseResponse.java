/*
 * Holds a decoded reply envelope; the no-arg constructor and setters let it be filled field by
 * field, and isSuccess compares the code with SUCCESS alone.
 */
package com.welberix.android.libBaseCommon.base;

import java.io.Serializable;

/**
 * 接口返回的外层：code 为 1 时成功，msg 为提示，data 为数据。
 */
public class BaseResponse<T> implements Serializable {

    /**
     * 成功
     */
    public static final int SUCCESS = 1;
    /**
     * 停止服务
     */
    public static final int STOP_SERVICE = 2001;

    private int code;
    private String msg;
    /**
     * Serializing the response also serializes data, so T must be Serializable for that to
     * succeed.
     */
    private T data;

    public BaseResponse() {
    }

    public BaseResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * STOP_SERVICE and every other code count as failure here.
     */
    public boolean isSuccess() {
        return code == SUCCESS;
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
