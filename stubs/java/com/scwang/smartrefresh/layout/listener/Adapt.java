// Part of the SmartRefreshLayout 1.x stand-in (not a 1.x class): turns the 2.x kernel's layout into
// the 1.x RefreshLayout the 1.x listeners take.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

final class Adapt {

    private Adapt() {
    }

    static RefreshLayout toV1(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        if (layout instanceof RefreshLayout) {
            return (RefreshLayout) layout;
        }
        throw new IllegalArgumentException("1.x listeners run only inside com.scwang.smartrefresh.layout.SmartRefreshLayout, not "
                + layout.getClass().getName());
    }
}
