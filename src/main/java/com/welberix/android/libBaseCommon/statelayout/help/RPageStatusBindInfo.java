/*
 * Package-private holder grouping a bound object with its parent ViewGroup and target View; the
 * constructor sets all three fields together.
 */
package com.welberix.android.libBaseCommon.statelayout.help;

import android.view.View;
import android.view.ViewGroup;

/**
 * 保存绑定对象、父布局及目标视图
 */
class RPageStatusBindInfo {

    Object object;
    ViewGroup parentView;
    View targetView;

    RPageStatusBindInfo(Object object, ViewGroup parentView, View targetView) {
        this.object = object;
        this.parentView = parentView;
        this.targetView = targetView;
    }
}
