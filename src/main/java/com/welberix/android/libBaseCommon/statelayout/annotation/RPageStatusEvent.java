package com.welberix.android.libBaseCommon.statelayout.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类型 int
 */
@IntDef(value = {RPageStatusEvent.NO_CLICK, RPageStatusEvent.SINGLE_VIEW_CLICK, RPageStatusEvent.MORE_VIEW_CLICK})
@Retention(RetentionPolicy.SOURCE)
public @interface RPageStatusEvent {
    /**
     * 没有点击事件
     */
    int NO_CLICK = 0;
    /**
     * 一个ViewId组成的事件点击
     */
    int SINGLE_VIEW_CLICK = 1;
    /**
     * 多个ViewId组成的事件点击
     */
    int MORE_VIEW_CLICK = 2;
}
