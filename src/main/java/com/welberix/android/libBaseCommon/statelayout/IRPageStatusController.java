/*
 * Extends the registration contract with runtime control of one page. A page is bound as an
 * Activity, a View, or a Fragment of either kind. The status is then switched with
 * changePageStatus and read back with getCurrentPageStatus. Listeners for one status type can be
 * replaced later through resetOnRPageEventListener.
 */
package com.welberix.android.libBaseCommon.statelayout;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import com.welberix.android.libBaseCommon.statelayout.annotation.RPageStatus;
import com.welberix.android.libBaseCommon.statelayout.listener.OnRPageEventListener;

public interface IRPageStatusController<T extends IRPageStatusController> extends IRPageStatusConfig<T> {
    /**
     * 绑定状态布局
     */

    void bind(Activity activity);

    void bind(View view);

    /**
     * Overload for androidx Fragments; the next overload takes the platform android.app.Fragment,
     * and both return a View.
     */
    View bind(androidx.fragment.app.Fragment fragment, View view);

    View bind(Fragment fragment, View view);


    /**
     * 更改状态
     */
    @RPageStatus
    void changePageStatus(int changePageStatus);

    /**
     * @return 获得当前页面的状态
     */
    @RPageStatus
    int getCurrentPageStatus();

    /**
     * 重置事件监听
     */
    T resetOnRPageEventListener(@RPageStatus int pageStatusType, OnRPageEventListener listener);

    /**
     * Same as the shorter overload but also sets whether switching to this status drives the
     * loading callback.
     */
    T resetOnRPageEventListener(@RPageStatus int pageStatusType, boolean isShowLoading, OnRPageEventListener listener);

}
