/*
 * A LinearLayout whose background comes from a RoundViewDelegate created in the constructor with
 * the view's attributes.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * 圆角 LinearLayout：rounded background from the {@code rv_*} attributes (see RoundViewDelegate)
 */
public class RoundLinearLayout extends LinearLayout {

    private final RoundViewDelegate mDelegate;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new RoundViewDelegate(this, context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The delegate runs after super, when getHeight already gives the new height, so a
        // half-height radius follows each resize.
        mDelegate.onSizeChanged();
    }
}
