/*
 * Adds no fields or behavior: the constructor hands key and data to the base class, so getters and
 * delivery are the base library's.
 */
package com.example.lecturer_system_android.net;

/**
 * 事件总线的消息：key 是事件的标志（见 EventParameter），data 是携带的数据。
 * 是基础库 MessageEvent 的子类，所以订阅基础库消息的页面（如 http_state）也收得到。
 */
public class MessageEvent<T> extends com.welberix.android.libBaseCommon.eventbus.MessageEvent<T> {

    public MessageEvent(String key, T data) {
        super(key, data);
    }
}
