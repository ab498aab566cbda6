package com.welberix.android.libBaseCommon.seniorMvp.factroy;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

/**
 * @param <V> the type of view
 * @param <P> the type of presenter
 */
public interface IMvpPresenterFactory<V extends IBaseView, P extends BasePresenter<V>> {
    /**
     * Create a new instance of a presenter.
     */
    P createMvpPresenter();
}
