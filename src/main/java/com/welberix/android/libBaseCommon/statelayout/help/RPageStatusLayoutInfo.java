/*
 * Immutable record of one registered state page; every constructor funnels into the full form. The
 * three-argument form registers no clickable views, no loading flag and no listener. The
 * single-view form wraps its id in a one-element array.
 */
package com.welberix.android.libBaseCommon.statelayout.help;

import com.welberix.android.libBaseCommon.statelayout.listener.OnRPageEventListener;

/**
 * 一个状态页的登记：状态、布局、点击类型（RPageStatusEvent），以及可点击的视图 id 和监听
 */
public class RPageStatusLayoutInfo {

    public final int pageStatus;
    public final int layoutId;
    public final int eventType;
    public final int[] viewIdArray;
    public final boolean isShowLoading;
    public final OnRPageEventListener eventListener;

    public RPageStatusLayoutInfo(int pageStatus, int layoutId, int eventType) {
        this(pageStatus, layoutId, eventType, new int[0], false, null);
    }

    public RPageStatusLayoutInfo(int pageStatus, int layoutId, int eventType, int viewId,
                                 boolean isShowLoading, OnRPageEventListener eventListener) {
        this(pageStatus, layoutId, eventType, new int[]{viewId}, isShowLoading, eventListener);
    }

    public RPageStatusLayoutInfo(int pageStatus, int layoutId, int eventType, int[] viewIdArray,
                                 boolean isShowLoading, OnRPageEventListener eventListener) {
        this.pageStatus = pageStatus;
        this.layoutId = layoutId;
        this.eventType = eventType;
        // A null array becomes empty, so code that loops over viewIdArray never needs a null
        // check. A non-null array is kept as given rather than copied, so later changes the caller
        // makes to it show through.
        this.viewIdArray = viewIdArray == null ? new int[0] : viewIdArray;
        this.isShowLoading = isShowLoading;
        this.eventListener = eventListener;
    }
}
