/*
 * Gives every page a shared lifecycle. It adds the page to AppManager on create and removes it on
 * destroy. At destroy it emits true on a BehaviorSubject, which completes any stream passed
 * through bindToLifecycle. Request codes are generated and mapped to callbacks, so a result goes
 * back to the callback that started it. onDestroy undoes the event bus registration, the
 * ButterKnife binding and the callbacks before calling super. Two helpers show fragments in a
 * container; one reuses fragments found by their full class-name tag and hides the container's
 * others.
 */
package com.welberix.android.libBaseCommon.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welberix.android.baseUtils.utils.KeyboardUtils;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.utils.AppManager;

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
 * 所有页面的基类。onCreate 的顺序：
 * 标题设置（setHaveTitle 须在 super.onCreate 之前调用）→ setContentView(setLayoutId()) → ButterKnife 绑定 →
 * 注册事件总线（isRegisterEventBus 为 true 时；粘性事件在此时送到 receiveStickyEvent）→ initView → initData。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Request codes run from here up to 0xFFFF and then wrap. This keeps them within the lower 16
     * bits that FragmentActivity accepts for request codes.
     */
    private static final int REQUEST_CODE_START = 0x1000;

    protected BaseActivity mContext;

    private boolean mHaveTitle = true;
    private Unbinder mUnbinder;
    /**
     * The subject starts as false and replays its latest value. After destroy, any stream bound
     * later ends as soon as it is subscribed.
     */
    private final BehaviorSubject<Boolean> mDestroyed = BehaviorSubject.createDefault(false);
    private final SparseArray<ActivityCallback> mCallbacks = new SparseArray<>();
    private int mNextRequestCode = REQUEST_CODE_START;

    /**
     * 布局 id
     */
    public abstract int setLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    /**
     * 是否显示窗口标题栏；须在 super.onCreate 之前调用
     */
    public void setHaveTitle(boolean haveTitle) {
        mHaveTitle = haveTitle;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!mHaveTitle) {
            // The window feature is requested before setContentView, which the platform requires.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        mContext = this;
        AppManager.getInstance().addActivity(this);
        int layoutId = setLayoutId();
        // A layout id of 0 means no content view and no ButterKnife binding. mUnbinder then stays
        // null, which onDestroy checks.
        if (layoutId != 0) {
            setContentView(layoutId);
            mUnbinder = ButterKnife.bind(this);
        }
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        initView(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        // This is emitted first, so bound streams stop before views are unbound and the page
        // leaves AppManager.
        mDestroyed.onNext(true);
        // isRegisterEventBus must return the same value here as it did in onCreate, or register
        // and unregister will not pair up.
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        // Pending callbacks are dropped. A result that arrives after this finds no entry and
        // reaches only super.
        mCallbacks.clear();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 是否注册事件总线，需要接收事件的页面返回 true
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * 接收普通事件（主线程）
     */
    protected void receiveEvent(MessageEvent event) {
    }

    /**
     * 接收粘性事件（主线程），注册时收到注册前发出的最后一个
     */
    protected void receiveStickyEvent(MessageEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(MessageEvent event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    /**
     * 绑定生命周期：页面销毁时结束订阅
     */
    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // takeUntil completes the upstream when mDestroyed emits true. The initial false
                // is filtered out, so it does not end the stream.
                return upstream.takeUntil(mDestroyed.filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean destroyed) {
                        return destroyed;
                    }
                }));
            }
        };
    }

    /**
     * 启动页面并以回调接收结果
     */
    public void startActivityForResult(Class<?> cls, ActivityCallback callback) {
        startActivityForResult(new Intent(this, cls), callback);
    }

    public void startActivityForResult(Intent intent, ActivityCallback callback) {
        // The first call gets 0x1000. After 0xFFFF has been handed out, the next code is 0x1000
        // again.
        int requestCode = mNextRequestCode++;
        if (mNextRequestCode > 0xFFFF) {
            mNextRequestCode = REQUEST_CODE_START;
        }
        // With a null callback the activity still starts, but nothing is stored, so
        // onActivityResult here ignores its result.
        if (callback != null) {
            mCallbacks.put(requestCode, callback);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityCallback callback = mCallbacks.get(requestCode);
        if (callback != null) {
            // The entry is removed before the callback runs, so each callback runs at most once.
            mCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
        }
    }

    /**
     * 在容器里显示该类的 Fragment：已添加过则显示，否则创建并添加；容器里的其他 Fragment 隐藏
     */
    protected void addFragment(Class<? extends Fragment> cls, int frameId) {
        FragmentManager fm = getSupportFragmentManager();
        String tag = cls.getName();
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : fm.getFragments()) {
            // Hides only fragments that are in this container, visible, and not the one being
            // shown.
            if (fragment.getId() == frameId && !tag.equals(fragment.getTag()) && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        Fragment target = fm.findFragmentByTag(tag);
        if (target == null) {
            try {
                // Requires a no-argument constructor. Any failure is rethrown unchecked with the
                // class name.
                target = cls.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new RuntimeException("Fragment " + tag + " cannot be created", e);
            }
            transaction.add(frameId, target, tag);
        } else {
            transaction.show(target);
        }
        // Committing with state loss avoids an exception after onSaveInstanceState, though that
        // commit may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 把 Fragment 添加到容器并显示
     */
    protected void addFragment(Fragment fragment, int frameId) {
        // This overload tags with the simple class name, while the other uses the full name, so
        // neither finds fragments added by the other. It also hides nothing else in the container.
        getSupportFragmentManager().beginTransaction()
                .add(frameId, fragment, fragment.getClass().getSimpleName())
                .show(fragment)
                .commitAllowingStateLoss();
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * startActivityForResult(Class, ActivityCallback) 的结果回调
     */
    public interface ActivityCallback {
        void onActivityResult(int resultCode, Intent data);
    }
}
