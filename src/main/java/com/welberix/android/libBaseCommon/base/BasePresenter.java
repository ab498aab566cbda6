/*
 * Holds the attached view through a weak reference, so the presenter never keeps a view alive by
 * itself, and callers must check getView() or isViewAttached() before use.
 */
package com.welberix.android.libBaseCommon.base;

import java.lang.ref.WeakReference;

/**
 * 所有 Presenter 的基类：BaseMvpActivity / BaseMvpFragment 创建后 attach 视图，销毁时 detach。
 */
public class BasePresenter<V extends IBaseView> {

    private WeakReference<V> mViewRef;

    /**
     * 绑定视图
     */
    public void onAttachMvpView(V view) {
        // Each attach replaces the previous reference.
        mViewRef = new WeakReference<>(view);
    }

    /**
     * 解绑视图，之后 getView() 返回 null
     */
    public void onDetachMvpView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    /**
     * Presenter 被销毁
     */
    public void onDestroyPresenter() {
        onDetachMvpView();
    }

    /**
     * 当前绑定的视图，未绑定或已解绑时为 null
     */
    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }
}
