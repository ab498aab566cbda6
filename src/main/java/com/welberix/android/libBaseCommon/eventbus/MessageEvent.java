/*
 * Carries a string code and an optional payload of any type through EventBusUtil.
 */
package com.welberix.android.libBaseCommon.eventbus;

/**
 * 事件总线的消息：code 是事件的标志（见 EventParameter），data 是携带的数据。
 */
public class MessageEvent<T> {

    private String code;
    private T data;

    /**
     * Leaves data null, so receivers switching on code must not assume a payload.
     */
    public MessageEvent(String code) {
        this.code = code;
    }

    public MessageEvent(String code, T data) {
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Meant for logging; data is printed through its own toString.
        return "MessageEvent{code='" + code + "', data=" + data + "}";
    }
}
