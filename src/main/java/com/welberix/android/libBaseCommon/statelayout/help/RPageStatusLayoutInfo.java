package com.welberix.android.libBaseCommon.statelayout.help;

import com.welberix.android.libBaseCommon.statelayout.annotation.RPageStatus;
import com.welberix.android.libBaseCommon.statelayout.annotation.RPageStatusEvent;
import com.welberix.android.libBaseCommon.statelayout.listener.OnRPageEventListener;

/**
 * 一种状态页的配置：its layout and which of its views report clicks to the listener.
 */
public class RPageStatusLayoutInfo {

    @RPageStatus
    public final int pageStatusType;
    public final int layoutId;
    @RPageStatusEvent
    public final int eventType;
    /**
     * The clicked views: one id for SINGLE_VIEW_CLICK, several for MORE_VIEW_CLICK, none else.
     */
    public final int[] viewIds;
    /**
     * 切换到该状态时是否回调控制 loading 的显示与隐藏
     */
    public final boolean isShowLoading;
    public final OnRPageEventListener eventListener;

    public RPageStatusLayoutInfo(int pageStatusType, int layoutId, int eventType) {
        this(pageStatusType, layoutId, eventType, new int[0], false, null);
    }

    public RPageStatusLayoutInfo(int pageStatusType, int layoutId, int eventType, int viewId,
                                 boolean isShowLoading, OnRPageEventListener eventListener) {
        this(pageStatusType, layoutId, eventType, new int[]{viewId}, isShowLoading, eventListener);
    }

    public RPageStatusLayoutInfo(int pageStatusType, int layoutId, int eventType, int[] viewIds,
                                 boolean isShowLoading, OnRPageEventListener eventListener) {
        this.pageStatusType = pageStatusType;
        this.layoutId = layoutId;
        this.eventType = eventType;
        this.viewIds = viewIds == null ? new int[0] : viewIds.clone();
        this.isShowLoading = isShowLoading;
        this.eventListener = eventListener;
    }
}
