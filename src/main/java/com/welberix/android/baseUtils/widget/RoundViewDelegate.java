/*
 * Builds the background once at construction from the RoundView attributes, and rebuilds it on
 * size changes only when the radius is half the height. Each build makes a GradientDrawable with
 * fill, radius and optional stroke, wrapped in a StateListDrawable when a pressed color is given.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.welberix.android.baseUtils.R;

/**
 * Draws the rounded background of RoundTextView, RoundLinearLayout and RoundRelativeLayout from
 * the {@code rv_*} attributes. A view without any of them keeps its own background.
 */
final class RoundViewDelegate {

    private final View mView;
    private final boolean mEnabled;
    private final int mBackgroundColor;
    private final int mBackgroundPressColor;
    private final float mCornerRadius;
    private final int mStrokeWidth;
    private final int mStrokeColor;
    private final boolean mRadiusHalfHeight;

    RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        mView = view;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        // The delegate is active if any RoundView attribute is present; otherwise apply returns
        // early and the view's own background stays.
        mEnabled = array.getIndexCount() > 0;
        // Missing colors default to 0, which draws as transparent.
        mBackgroundColor = array.getColor(R.styleable.RoundView_rv_backgroundColor, 0);
        mBackgroundPressColor = array.getColor(R.styleable.RoundView_rv_backgroundPressColor, 0);
        mCornerRadius = array.getDimension(R.styleable.RoundView_rv_cornerRadius, 0);
        mStrokeWidth = array.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        mStrokeColor = array.getColor(R.styleable.RoundView_rv_strokeColor, 0);
        mRadiusHalfHeight = array.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        array.recycle();
        apply();
    }

    void onSizeChanged() {
        if (mRadiusHalfHeight) {
            apply();
        }
    }

    private void apply() {
        if (!mEnabled) {
            return;
        }
        // At construction the view has no height yet, so a half-height radius starts at 0 until
        // onSizeChanged recomputes it.
        float radius = mRadiusHalfHeight ? mView.getHeight() / 2f : mCornerRadius;
        GradientDrawable normal = shape(mBackgroundColor, radius);
        // A pressed color of 0 means no pressed state is added.
        if (mBackgroundPressColor != 0) {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, shape(mBackgroundPressColor, radius));
            // The empty state set matches every state, so it must come after the pressed entry or
            // it would always win.
            states.addState(new int[]{}, normal);
            mView.setBackground(states);
        } else {
            mView.setBackground(normal);
        }
    }

    private GradientDrawable shape(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        // The pressed and normal shapes get the same stroke whenever its width is positive.
        if (mStrokeWidth > 0) {
            drawable.setStroke(mStrokeWidth, mStrokeColor);
        }
        return drawable;
    }
}
