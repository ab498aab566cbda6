/*
 * Static, non-instantiable forwarder: sendEvent passes this module's MessageEvent unchanged to the
 * base-library bus.
 */
package com.example.lecturer_system_android.net;

/**
 * 发送本模块的事件，走基础库的事件总线。
 */
public class EventBusUtil {

    private EventBusUtil() {
    }

    public static void sendEvent(MessageEvent event) {
        com.welberix.android.libBaseCommon.eventbus.EventBusUtil.sendEvent(event);
    }
}
