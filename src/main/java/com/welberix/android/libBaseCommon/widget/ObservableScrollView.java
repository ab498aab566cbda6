/*
 * ScrollView subclass that forwards each onScrollChanged call, with the new and old offsets, to
 * one optional listener after the base class has handled it.
 */
package com.welberix.android.libBaseCommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change (e.g. to fade a title bar in).
 */
public class ObservableScrollView extends ScrollView {

    /**
     * One listener at a time: setting another replaces it, and null stops the callbacks.
     */
    private OnObservableScrollViewListener mListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnObservableScrollViewListener(OnObservableScrollViewListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            // t - oldt gives the step's direction and size; for example, t 120 and oldt 100 means
            // the view moved 20 px further down.
            mListener.onObservableScrollViewListener(l, t, oldl, oldt);
        }
    }

    public interface OnObservableScrollViewListener {
        /**
         * @param l    新的水平位置
         * @param t    新的垂直位置
         * @param oldl 原来的水平位置
         * @param oldt 原来的垂直位置
         */
        void onObservableScrollViewListener(int l, int t, int oldl, int oldt);
    }
}
