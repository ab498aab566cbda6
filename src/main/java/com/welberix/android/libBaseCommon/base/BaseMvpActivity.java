/*
 * Ties a presenter to an activity through BaseMvpProxy, whose factory is built from the concrete
 * class, and passes on the proxy's presenter and factory accessors. The view is attached before
 * the base onCreate, and the proxy is destroyed in onDestroy after any loading dialog is hidden.
 * showProgress and hideProgress run on the main thread whatever thread calls them, and
 * bindLifecycle hands presenters the base activity's bindToLifecycle.
 */
package com.welberix.android.libBaseCommon.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welberix.android.baseUtils.utils.Utils;
import com.welberix.android.libBaseCommon.https.widget.LoadingDialog;
import com.welberix.android.libBaseCommon.seniorMvp.factroy.IMvpPresenterFactory;
import com.welberix.android.libBaseCommon.seniorMvp.factroy.IPresenterProxyFactory;
import com.welberix.android.libBaseCommon.seniorMvp.factroy.PresenterMvpFactoryImpl;
import com.welberix.android.libBaseCommon.seniorMvp.proxy.BaseMvpProxy;

import io.reactivex.ObservableTransformer;

/**
 * MVP 页面的基类：Presenter 由类上的 @CreatePresenterAnnotation 创建，
 * 在 initView 之前绑定本页面，页面销毁时解绑。
 */
public abstract class BaseMvpActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseActivity
        implements IBaseView, IPresenterProxyFactory<V, P> {

    /**
     * Built during field initialisation, where getClass() already names the concrete subclass,
     * which is what the factory receives.
     */
    private final BaseMvpProxy<V, P> mProxy =
            new BaseMvpProxy<>(PresenterMvpFactoryImpl.<V, P>createFactory(getClass()));
    private LoadingDialog mLoadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The cast is unchecked: the subclass must itself implement V, or the presenter receives a
        // view of another type.
        mProxy.onAttachMvpView((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Hidden before the proxy is destroyed, so no loading dialog stays open past this
        // activity's onDestroy.
        hideProgress();
        mProxy.onDestroy();
        super.onDestroy();
    }

    @Override
    public P getMvpPresenter() {
        return mProxy.getMvpPresenter();
    }

    @Override
    public IMvpPresenterFactory<V, P> getPresenterFactory() {
        return mProxy.getPresenterFactory();
    }

    @Override
    public void setPresenterFactory(IMvpPresenterFactory<V, P> presenterFactory) {
        mProxy.setPresenterFactory(presenterFactory);
    }

    @Override
    public void showProgress() {
        // Calls from other threads are reposted to the UI thread and re-enter this method there.
        if (!Utils.isMainThread()) {
            runOnUiThread(this::showProgress);
            return;
        }
        // A finishing activity gets no dialog; otherwise one dialog is created lazily and reused
        // on later calls.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideProgress() {
        if (!Utils.isMainThread()) {
            runOnUiThread(this::hideProgress);
            return;
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public Activity getThis() {
        return this;
    }
}
