/*
 * A RelativeLayout whose background comes from a RoundViewDelegate created in the constructor with
 * the view's attributes.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/**
 * 圆角 RelativeLayout：rounded background from the {@code rv_*} attributes (see RoundViewDelegate)
 */
public class RoundRelativeLayout extends RelativeLayout {

    private final RoundViewDelegate mDelegate;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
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
