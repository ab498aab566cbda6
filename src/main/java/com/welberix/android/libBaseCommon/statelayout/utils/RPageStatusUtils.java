/*
 * Throws IllegalArgumentException when the content status is passed and returns normally for every
 * other value, including values that RPageStatus does not define.
 */
package com.welberix.android.libBaseCommon.statelayout.utils;

import com.welberix.android.libBaseCommon.statelayout.annotation.RPageStatus;

/**
 * 状态页的校验
 */
public class RPageStatusUtils {

    private RPageStatusUtils() {
    }

    /**
     * 内容页是页面自己的布局，不能作为状态页登记
     */
    public static void checkAddContentStatusPage(int pageStatusType) {
        if (pageStatusType == RPageStatus.CONTENT) {
            throw new IllegalArgumentException("RPageStatus.CONTENT is the page's own layout and cannot be added");
        }
    }
}
