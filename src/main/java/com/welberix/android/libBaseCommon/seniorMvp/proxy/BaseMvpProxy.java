/*
 * Holds one lazily created presenter for a view and tracks whether the view is attached, so attach
 * and detach can each be called more than once safely. onDestroy always detaches before it
 * releases the presenter. The factory can be swapped only until the first getMvpPresenter call
 * creates a presenter. After onDestroy, the next access creates a new presenter.
 */
package com.welberix.android.libBaseCommon.seniorMvp.proxy;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.seniorMvp.factroy.IMvpPresenterFactory;
import com.welberix.android.libBaseCommon.seniorMvp.factroy.IPresenterProxyFactory;

/**
 * 视图与 Presenter 之间的代理：用工厂创建 Presenter，负责绑定和解绑视图。
 */
public class BaseMvpProxy<V extends IBaseView, P extends BasePresenter<V>> implements IPresenterProxyFactory<V, P> {

    private IMvpPresenterFactory<V, P> mFactory;
    private P mPresenter;
    /**
     * True between a successful attach and the next detach; it stops the presenter from being
     * attached twice or detached when it was never attached.
     */
    private boolean mAttached;

    public BaseMvpProxy(IMvpPresenterFactory<V, P> factory) {
        this.mFactory = factory;
    }

    @Override
    public P getMvpPresenter() {
        if (mPresenter == null && mFactory != null) {
            mPresenter = mFactory.createMvpPresenter();
        }
        return mPresenter;
    }

    @Override
    public IMvpPresenterFactory<V, P> getPresenterFactory() {
        return mFactory;
    }

    /**
     * 只能在 Presenter 创建前设置
     */
    @Override
    public void setPresenterFactory(IMvpPresenterFactory<V, P> presenterFactory) {
        if (mPresenter != null) {
            throw new IllegalStateException("setPresenterFactory must be called before the presenter is created");
        }
        this.mFactory = presenterFactory;
    }

    /**
     * 创建（如需要）并绑定视图
     */
    public void onAttachMvpView(V view) {
        P presenter = getMvpPresenter();
        if (presenter != null && !mAttached) {
            presenter.onAttachMvpView(view);
            mAttached = true;
        }
    }

    public void onDetachMvpView() {
        if (mPresenter != null && mAttached) {
            mPresenter.onDetachMvpView();
            mAttached = false;
        }
    }

    public void onDestroy() {
        if (mPresenter != null) {
            onDetachMvpView();
            mPresenter.onDestroyPresenter();
            // Dropped so that a later getMvpPresenter builds a fresh presenter from the factory
            // instead of reusing the destroyed one.
            mPresenter = null;
        }
    }
}
