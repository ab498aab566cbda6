// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): the served
// 2.x kernel (io.github.scwang90 refresh-layout-kernel, com.scwang.smart.refresh.layout) does the
// pulling, refreshing and loading; this class gives it the 1.x name and the 1.x RefreshLayout type.
// The 1.x listeners are 2.x listeners too (see listener/), so setOnRefreshListener and
// setOnLoadMoreListener take them as they are and the kernel calls them on a pull or autoRefresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
