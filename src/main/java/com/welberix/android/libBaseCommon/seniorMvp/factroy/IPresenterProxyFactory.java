package com.welberix.android.libBaseCommon.seniorMvp.factroy;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

/**
 * Holds a presenter factory and exposes its presenter; V and P must match the factory's types.
 */
public interface IPresenterProxyFactory<V extends IBaseView, P extends BasePresenter<V>> {
    /**
     * Gets the presenter for this view.
     */
    P getMvpPresenter();

    /**
     * Gets the presenter factory.
     */
    IMvpPresenterFactory<V, P> getPresenterFactory();

    /**
     * Sets the presenter factory which will be called if a new presenter is needed.
     */
    void setPresenterFactory(
            IMvpPresenterFactory<V, P> presenterFactory);

}
