package com.welberix.android.libBaseCommon.statelayout.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 状态类型 int
 */
@IntDef(value = {RPageStatus.LOADING, RPageStatus.EMPTY, RPageStatus.CONTENT, RPageStatus.NET_WORK,
        RPageStatus.ERROR, RPageStatus.NOT_FOUND})
@Retention(RetentionPolicy.SOURCE)
public @interface RPageStatus {

    /**
     * 加载中
     */
    int LOADING = 100;

    /**
     * 内容为空
     */
    int EMPTY = 101;

    /**
     * 展示内容
     */
    int CONTENT = 102;

    /**
     * 网络错误
     */
    int NET_WORK = 103;

    /**
     * 其他错误
     */
    int ERROR = 104;

    /**
     * 页面丢失
     */
    int NOT_FOUND = 105;
}
