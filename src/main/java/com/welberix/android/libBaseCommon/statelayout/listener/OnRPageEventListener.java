package com.welberix.android.libBaseCommon.statelayout.listener;

/**
 * 状态页里登记的视图被点击时的监听。没有控制器实现调用它，所以还没有回调方法。
 */
public interface OnRPageEventListener {
}
