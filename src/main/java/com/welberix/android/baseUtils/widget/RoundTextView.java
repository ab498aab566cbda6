/*
 * A TextView whose background comes from a RoundViewDelegate created in the constructor with the
 * view's attributes.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆角 TextView：rounded background from the {@code rv_*} attributes (see RoundViewDelegate)
 */
public class RoundTextView extends AppCompatTextView {

    private final RoundViewDelegate mDelegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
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
