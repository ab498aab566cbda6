/*
 * Contract a view layer fulfils: showing and hiding progress, binding Rx streams to its lifecycle,
 * and returning its Activity.
 */
package com.welberix.android.libBaseCommon.base;

import android.app.Activity;

import io.reactivex.ObservableTransformer;

public interface IBaseView {
    void showProgress();

    void hideProgress();

    /**
     * 绑定生命周期
     */
    <T> ObservableTransformer<T, T> bindLifecycle();

    Activity getThis();
}
