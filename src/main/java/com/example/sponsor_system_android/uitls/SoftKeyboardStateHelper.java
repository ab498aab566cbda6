/*
 * The constructor registers this helper as a global-layout listener on the given root view. On
 * every layout pass it compares the root view's height with the visible window frame. A boolean
 * remembers the last reported state, so listeners hear only changes of state and never a repeat of
 * the same one. Listeners are called in the order they were added.
 */
package com.example.sponsor_system_android.uitls;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听软键盘的弹出和收起：比较窗口可见区域与根布局的高度，差值超过屏幕高度的 1/4 算作键盘已弹出。
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View activityRootView;
    /**
     * Starts false, so the helper assumes the keyboard is closed when it is created.
     */
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = activityRootView.getRootView().getHeight();
        // For example, a 2000px root with a 1200px visible frame gives 800. That is over the 500
        // threshold, so the keyboard counts as open with a height of 800.
        int heightDiff = screenHeight - r.height();
        if (!isSoftKeyboardOpened && heightDiff > screenHeight / 4) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff <= screenHeight / 4) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
