/*
 * String keys for extras that carry a jump type, a title, a title link and a description.
 */
package com.welberix.android.libBaseCommon.base;

public class RouterExtra {
    /**
     * 通用参数
     */
    /**
     * 跳转类型
     */
    public static final String EXTRA_TYPE = "type";

    /**
     * 标题
     */
    public static final String EXTRA_TITLE = "title";
    /**
     * 标题跳转地址
     */
    public static final String EXTRA_TITLE_URL = "titleUrl";
    /**
     * 描述
     */
    public static final String EXTRA_DESCRIPTION = "description";

}
