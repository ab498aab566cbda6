/*
 * Draws a row of equal stars. Each star is first painted in the empty colour, then painted again
 * in the fill colour, clipped to the part of the rating that falls on it. The constructor reads
 * the count, size, spacing, colours, starting rating and touchability from styled attributes.
 * onMeasure sizes the view to fit the row plus padding, and onDraw reuses one Path that buildStar
 * rewrites for each star. A touch maps the x position to a whole number of stars and writes it to
 * the same rating field that setRating uses. It then redraws and tells the listener, but only when
 * the value changed.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welberix.android.baseUtils.R;

/**
 * 星级评分：a row of stars, filled up to the rating (fractions fill part of a star). Touching it
 * sets whole stars (at least one) when it is touchable: by attribute, or once a listener is set.
 * The rating starts full unless {@code srb_rating} says otherwise.
 */
public class StarRatingBar extends View {

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();

    private final int mStarCount;
    private final int mStarSize;
    private final int mStarSpacing;
    private float mRating;
    private boolean mTouchable;
    private OnStarChangeListener mListener;

    public StarRatingBar(Context context) {
        this(context, null);
    }

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StarRatingBar);
        // Clamped to at least 1, so the width in onMeasure and the clamp in onTouchEvent always
        // have one star to work with.
        mStarCount = Math.max(1, array.getInt(R.styleable.StarRatingBar_srb_starCount, 5));
        // By default the rating equals the star count, so every star starts full. The attribute
        // value is not clamped here, unlike in setRating.
        mRating = array.getFloat(R.styleable.StarRatingBar_srb_rating, mStarCount);
        mStarSize = array.getDimensionPixelSize(R.styleable.StarRatingBar_srb_starSize, dp(18));
        mStarSpacing = array.getDimensionPixelSize(R.styleable.StarRatingBar_srb_starSpacing, dp(4));
        mFillPaint.setColor(array.getColor(R.styleable.StarRatingBar_srb_fillColor,
                ContextCompat.getColor(context, R.color.base_star_fill)));
        mEmptyPaint.setColor(array.getColor(R.styleable.StarRatingBar_srb_emptyColor,
                ContextCompat.getColor(context, R.color.base_star_empty)));
        mTouchable = array.getBoolean(R.styleable.StarRatingBar_srb_touchable, false);
        array.recycle();
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    /**
     * 设置评分（0 - 星星数）
     */
    public void setRating(float rating) {
        // With 5 stars, 7 becomes 5 and -1 becomes 0. Fractions are kept, so 2.5 draws half of the
        // third star.
        mRating = Math.max(0, Math.min(rating, mStarCount));
        invalidate();
    }

    /**
     * 评分改变监听（设置后可点击评分）
     */
    public void setOnStarChangeListener(OnStarChangeListener listener) {
        mListener = listener;
        mTouchable = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, size 18px, spacing 4px and 5 stars give 90 + 16 = 106px before padding.
        // Spacing sits only between stars, hence count - 1.
        int width = mStarSize * mStarCount + mStarSpacing * (mStarCount - 1) + getPaddingLeft() + getPaddingRight();
        int height = mStarSize + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or at-most size from the parent override this natural size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        for (int i = 0; i < mStarCount; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mStarSpacing);
            buildStar(left, top, mStarSize);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // For rating 3.5: star 0 gets 3.5, clamped to 1 (full); star 3 gets 0.5 (half); star 4
            // gets -0.5, clamped to 0 (empty only).
            float fill = Math.max(0, Math.min(1, mRating - i));
            if (fill > 0) {
                // The save and restore stop one star's clip from limiting the stars drawn after
                // it.
                int save = canvas.save();
                // The clip grows from the star's left edge, so a partial star fills from left to
                // right.
                canvas.clipRect(left, top, left + mStarSize * fill, top + mStarSize);
                canvas.drawPath(mStarPath, mFillPaint);
                canvas.restoreToCount(save);
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        mStarPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        // The inner radius is 40% of the outer radius, which sets how deep the notches between the
        // points are.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36 degrees apart, starting at -90 degrees so the first point is
            // straight up. Even indexes are tips and odd indexes are notches.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the bar is not touchable or is disabled, touches get the default View handling.
        if (!mTouchable || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // With size 18 and spacing 4, each slot is 22px. x = 30 gives ceil(1.36) = 2 stars. x
            // at or left of the padding gives 0, which the next line raises to 1.
            int stars = (int) Math.ceil(x / (mStarSize + mStarSpacing));
            stars = Math.max(1, Math.min(stars, mStarCount));
            // An int is compared with a float, so a fractional rating from setRating always counts
            // as a change. Dragging within one star sends no repeat events.
            if (stars != mRating) {
                mRating = stars;
                invalidate();
                if (mListener != null) {
                    mListener.onStarChange(mRating);
                }
            }
            return true;
        }
        // Every other action, such as cancel, is consumed as well, so the parent never gets this
        // gesture.
        return true;
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
