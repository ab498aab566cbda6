/*
 * Builds each fragment view from a layout id, binds ButterKnife to it and, on request, registers
 * with the event bus; onDestroyView undoes both. A BehaviorSubject records whether the current
 * view is destroyed, and bindToLifecycle turns that into a stop signal for Rx chains. Subclasses
 * supply the layout, initView and initData, and may override isRegisterEventBus and the two
 * receive hooks.
 */
package com.welberix.android.libBaseCommon.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 所有 Fragment 的基类。onCreateView 的顺序：
 * 加载 getFragmentLayout() → ButterKnife 绑定 → 注册事件总线（isRegisterEventBus 为 true 时）→ initView → initData。
 */
public abstract class BaseFragment extends Fragment {

    protected View mRootView;

    private FragmentActivity mActivity;
    private Unbinder mUnbinder;
    /**
     * Starts false and always holds the latest view state, so a subscriber added after the view is
     * destroyed sees true at once and its chain ends immediately.
     */
    private final BehaviorSubject<Boolean> mViewDestroyed = BehaviorSubject.createDefault(false);

    public abstract int getFragmentLayout();

    protected abstract void initView(View rootView);

    protected abstract void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a FragmentActivity host is kept; otherwise getHoldingActivity falls back to
        // getActivity().
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Resets the flag when the view is recreated after an earlier onDestroyView, so new chains
        // are not cut off as soon as they subscribe.
        mViewDestroyed.onNext(false);
        mRootView = inflater.inflate(getFragmentLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        // isRegisterEventBus is read again in onDestroyView, so an override must return the same
        // value both times for register and unregister to pair up.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        initView(mRootView);
        initData();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // Emitted first, so chains bound with bindToLifecycle stop before the views are unbound
        // below.
        mViewDestroyed.onNext(true);
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * 所在的页面
     */
    public FragmentActivity getHoldingActivity() {
        return mActivity != null ? mActivity : getActivity();
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(MessageEvent event) {
    }

    protected void receiveStickyEvent(MessageEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    /**
     * As a sticky subscriber, this also receives the last sticky MessageEvent when the fragment
     * registers, so receiveStickyEvent can run during onCreateView before initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(MessageEvent event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    /**
     * 绑定生命周期：视图销毁时结束订阅
     */
    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // takeUntil ends the upstream at the first true; the false values emitted on view
                // creation are dropped by the filter.
                return upstream.takeUntil(mViewDestroyed.filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean destroyed) {
                        return destroyed;
                    }
                }));
            }
        };
    }
}
