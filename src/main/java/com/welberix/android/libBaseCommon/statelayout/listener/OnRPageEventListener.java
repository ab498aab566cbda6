package com.welberix.android.libBaseCommon.statelayout.listener;

import android.view.View;

/**
 * 状态页事件回调：a click on one of the view ids registered with a status page.
 */
public interface OnRPageEventListener {

    /**
     * @param object the activity, fragment or view the status layout is bound to
     * @param view   the clicked view of the status page
     */
    void onPageEvent(Object object, View view);
}
