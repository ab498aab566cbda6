/*
 * A toggle drawn entirely in onDraw: a pill-shaped track in the on or off color and a white thumb
 * at the right or left end. Taps reach setChecked through onClick, which stores the state, redraws
 * and calls the listener, so taps and code changes follow one path.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welberix.android.baseUtils.R;

/**
 * 开关按钮：a rounded track with a round thumb; a tap toggles it. The listener hears every change
 * of state, from a tap or from {@link #setChecked(boolean)}.
 */
public class CustomSwitchButton extends View implements View.OnClickListener {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Both colors are read from resources once in the constructor and never change afterwards.
     */
    private final int mOnColor;
    private final int mOffColor;

    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    public CustomSwitchButton(Context context) {
        this(context, null);
    }

    public CustomSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOnColor = ContextCompat.getColor(context, R.color.base_switch_on);
        mOffColor = ContextCompat.getColor(context, R.color.base_switch_off);
        mThumbPaint.setColor(0xFFFFFFFF);
        setClickable(true);
        // The view is its own click listener; a later setOnClickListener call replaces it, and
        // taps stop toggling.
        setOnClickListener(this);
    }

    public void setChecked(boolean checked) {
        // Setting the current value does nothing, so the listener hears only real changes.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        setChecked(!mChecked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 48 by 28 dp plus padding; resolveSize keeps it under wrap_content
        // and gives way to exact or tighter bounds from the parent.
        int width = dp(48) + getPaddingLeft() + getPaddingRight();
        int height = dp(28) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        mRect.set(left, top, right, bottom);
        mTrackPaint.setColor(mChecked ? mOnColor : mOffColor);
        canvas.drawRoundRect(mRect, height / 2f, height / 2f, mTrackPaint);
        // The thumb radius is 2 dp less than half the height, e.g. a 28 dp track gets a 12 dp
        // thumb with a 2 dp ring of track around it.
        float radius = height / 2f - dp(2);
        // The thumb centre sits half the height in from the chosen end, so it is concentric with
        // that round end of the track.
        float cx = mChecked ? right - height / 2f : left + height / 2f;
        canvas.drawCircle(cx, top + height / 2f, radius, mThumbPaint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomSwitchButton buttonView, boolean isChecked);
    }
}
