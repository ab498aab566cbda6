package com.welberix.android.baseUtils.utils;

import android.view.View;

/**
 * 条目监听事件
 */

public interface OnAdapterClick {
    /**
     * 条目点击
     *
     * @param view
     * @param position
     */
    void onItemClicklickListener(View view, int position);

    /**
     * 删除
     *
     * @param view
     * @param position
     */
    void onItemDeleteListener(View view, int position);
}
