// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.listener.OnRefreshListener).
// It is also a 2.x kernel listener: the kernel calls onRefresh with itself (a 1.x SmartRefreshLayout),
// which is passed on to the 1.x onRefresh.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);

    /**
     * Absent from the real 1.x interface; throws IllegalArgumentException for non-1.x layouts.
     */
    @Override
    default void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onRefresh(Adapt.toV1(refreshLayout));
    }
}
