// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout): the 1.x
// name of the refresh layout's interface. The served 2.x kernel (com.scwang.smart.refresh) holds
// every member (finishRefresh, finishLoadMore, setEnable..., ...); this type only adds the 1.x name.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
