/*
 * Process-wide singleton that stores the default status layouts. Each addPageStatusView overload
 * first passes the type to RPageStatusUtils.checkAddContentStatusPage. It then wraps the layout
 * id, click mode, view ids, loading flag and listener in an RPageStatusLayoutInfo and stores it in
 * a static SparseArray keyed by status type. Registering a type again replaces its earlier entry.
 * Every call returns the single instance, so calls chain, for example
 * getInstance().addPageStatusView(RPageStatus.EMPTY, layout).addPageStatusView(RPageStatus.ERROR,
 * layout2).
 */
package com.welberix.android.libBaseCommon.statelayout;

import android.util.SparseArray;

import com.welberix.android.libBaseCommon.statelayout.annotation.RPageStatusEvent;
import com.welberix.android.libBaseCommon.statelayout.help.RPageStatusLayoutInfo;
import com.welberix.android.libBaseCommon.statelayout.listener.OnRPageEventListener;
import com.welberix.android.libBaseCommon.statelayout.utils.RPageStatusUtils;

public class RPageStatusManager implements IRPageStatusConfig<RPageStatusManager> {
    private static final RPageStatusManager INSTANCE = new RPageStatusManager();
    /**
     * Static and package-visible, so other classes in this package read the registrations; it is
     * shared by every caller in the process.
     */
    static final SparseArray<RPageStatusLayoutInfo> mRPageStatusLayoutArray = new SparseArray<>();

    private RPageStatusManager() {
    }

    public static RPageStatusManager getInstance() {
        return INSTANCE;
    }


    @Override
    public RPageStatusManager addPageStatusView(int pageStatusType, int layoutId) {
        RPageStatusUtils.checkAddContentStatusPage(pageStatusType);
        // No view id and no listener: the layout is shown without click handling.
        RPageStatusLayoutInfo lltm = new RPageStatusLayoutInfo(pageStatusType, layoutId, RPageStatusEvent.NO_CLICK);
        // SparseArray.put overwrites any entry already stored under this status type.
        mRPageStatusLayoutArray.put(pageStatusType, lltm);
        return INSTANCE;
    }

    @Override
    public RPageStatusManager addPageStatusView(int pageStatusType, int layoutId, int viewId, OnRPageEventListener eventListener) {
        // Omitting isShowLoading defaults it to true.
        return addPageStatusView(pageStatusType, layoutId, viewId, true, eventListener);
    }

    @Override
    public RPageStatusManager addPageStatusView(int pageStatusType, int layoutId, int viewId, boolean isShowLoading, OnRPageEventListener eventListener) {
        RPageStatusUtils.checkAddContentStatusPage(pageStatusType);
        RPageStatusLayoutInfo lltm = new RPageStatusLayoutInfo(pageStatusType, layoutId,
                RPageStatusEvent.SINGLE_VIEW_CLICK, viewId, isShowLoading, eventListener);
        mRPageStatusLayoutArray.put(pageStatusType, lltm);
        return INSTANCE;
    }

    @Override
    public RPageStatusManager addPageStatusView(int pageStatusType, int layoutId, int[] viewIdArray, OnRPageEventListener eventListener) {
        // Also defaults isShowLoading to true, mirroring the single-view overload.
        return addPageStatusView(pageStatusType, layoutId, viewIdArray, true, eventListener);
    }

    @Override
    public RPageStatusManager addPageStatusView(int pageStatusType, int layoutId, int[] viewIdArray, boolean isShowLoading, OnRPageEventListener eventListener) {
        RPageStatusUtils.checkAddContentStatusPage(pageStatusType);
        // MORE_VIEW_CLICK marks that viewIdArray, not a single id, identifies the clickable views.
        RPageStatusLayoutInfo lltm = new RPageStatusLayoutInfo(pageStatusType, layoutId,
                RPageStatusEvent.MORE_VIEW_CLICK, viewIdArray, isShowLoading, eventListener);
        mRPageStatusLayoutArray.put(pageStatusType, lltm);
        return INSTANCE;
    }

}
