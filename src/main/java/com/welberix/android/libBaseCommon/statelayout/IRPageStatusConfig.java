/*
 * Fluent contract for registering one status view layout per page-status type. Every overload
 * returns T so registrations can be chained. The overloads differ only in click handling: none,
 * one view id, or an array of view ids, each optionally with an isShowLoading flag.
 */
package com.welberix.android.libBaseCommon.statelayout;

import com.welberix.android.libBaseCommon.statelayout.listener.OnRPageEventListener;

/**
 * T is bound to the implementing type, so chained calls keep the concrete class instead of the
 * bare interface.
 */
public interface IRPageStatusConfig<T extends IRPageStatusConfig> {

    /**
     * @param layoutId       状态视图的布局id
     * @param eventListener  事件回调监听器
     * @param isShowLoading  切换到该状态类型时是否回调控制loading的显示与隐藏
     * @param pageStatusType 状态类型，取值见RPageStatus
     * @param viewId         状态视图中的一个viewId或者多个viewId组成的数组
     */


    T addPageStatusView(int pageStatusType, int layoutId);

    T addPageStatusView(int pageStatusType, int layoutId, int viewId, OnRPageEventListener eventListener);

    T addPageStatusView(int pageStatusType, int layoutId, int viewId, boolean isShowLoading, OnRPageEventListener eventListener);

    T addPageStatusView(int pageStatusType, int layoutId, int[] viewIdArray, OnRPageEventListener eventListener);

    T addPageStatusView(int pageStatusType, int layoutId, int[] viewIdArray, boolean isShowLoading, OnRPageEventListener eventListener);

}
