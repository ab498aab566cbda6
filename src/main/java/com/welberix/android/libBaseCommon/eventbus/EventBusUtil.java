/*
 * Static helpers over the default greenrobot EventBus instance: registration guarded by an
 * isRegistered check, and plain or sticky posting of MessageEvent.
 */
package com.welberix.android.libBaseCommon.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件总线工具：对 greenrobot EventBus 的封装。
 * 粘性事件按事件类保存，MessageEvent 只留最后一个；接收方按 code 区分。
 */
public class EventBusUtil {

    /**
     * Only static methods; the class is never instantiated.
     */
    private EventBusUtil() {
    }

    /**
     * 注册，订阅者须带 @Subscribe 方法（BaseActivity / BaseFragment 已带）
     */
    public static void register(Object subscriber) {
        // EventBus throws when the same subscriber registers twice, so the check makes repeated
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    /**
     * 发送普通事件
     */
    public static void sendEvent(MessageEvent event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 发送粘性事件：之后注册的订阅者在注册时收到
     */
    public static void sendStickyEvent(MessageEvent event) {
        EventBus.getDefault().postSticky(event);
    }

    /**
     * 移除粘性事件
     */
    public static void removeStickyEvent(MessageEvent event) {
        // EventBus removes the stored sticky event only if it equals the one passed. MessageEvent
        // does not override equals, so this must be the same instance that was posted.
        EventBus.getDefault().removeStickyEvent(event);
    }

    public static void removeAllStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }
}
