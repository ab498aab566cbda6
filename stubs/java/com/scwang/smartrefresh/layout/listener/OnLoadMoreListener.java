// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.listener.OnLoadMoreListener).
// It is also a 2.x kernel listener: the kernel calls onLoadMore with itself (a 1.x SmartRefreshLayout),
// which is passed on to the 1.x onLoadMore.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener extends com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);

    /**
     * Absent from the real 1.x interface; throws IllegalArgumentException for non-1.x layouts.
     */
    @Override
    default void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onLoadMore(Adapt.toV1(refreshLayout));
    }
}
