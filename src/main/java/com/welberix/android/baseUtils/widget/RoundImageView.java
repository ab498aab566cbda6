/*
 * An image view that clips its drawing to a circle or to a rectangle with a radius per corner. The
 * type and radii live in fields; each onDraw rebuilds the clip path from them and the current
 * size, then draws the image inside a saved canvas state.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.welberix.android.baseUtils.R;

/**
 * 圆形 / 圆角图片：clips its picture to a circle ({@link #TYPE_CIRCLE}) or to a rectangle whose four
 * corners have their own radius ({@link #TYPE_ROUND}).
 */
public class RoundImageView extends AppCompatImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    /**
     * px: left-top, right-top, right-bottom, left-bottom
     */
    private final float[] mRadii = new float[4];

    /**
     * Any value other than TYPE_CIRCLE, including one read from riv_type, is drawn as a rounded
     * rectangle.
     */
    private int mType = TYPE_ROUND;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        mType = array.getInt(R.styleable.RoundImageView_riv_type, TYPE_ROUND);
        float radius = array.getDimension(R.styleable.RoundImageView_riv_cornerRadius, 0);
        array.recycle();
        // The single riv_cornerRadius, already in px, is copied to all four corners; each corner
        // setter then changes one of them.
        for (int i = 0; i < mRadii.length; i++) {
            mRadii[i] = radius;
        }
    }

    /**
     * @param type {@link #TYPE_CIRCLE} or {@link #TYPE_ROUND}
     */
    public void setType(int type) {
        mType = type == TYPE_CIRCLE ? TYPE_CIRCLE : TYPE_ROUND;
        invalidate();
    }

    /**
     * 左上角圆角（dp）
     */
    public void setLeftTopCornerRadius(int dp) {
        setRadius(0, dp);
    }

    /**
     * 右上角圆角（dp）
     */
    public void setRightTopCornerRadius(int dp) {
        setRadius(1, dp);
    }

    /**
     * 右下角圆角（dp）
     */
    public void setRightBottomCornerRadius(int dp) {
        setRadius(2, dp);
    }

    /**
     * 左下角圆角（dp）
     */
    public void setLeftBottomCornerRadius(int dp) {
        setRadius(3, dp);
    }

    private void setRadius(int corner, int dp) {
        // Converts dp to px with the display density, keeping fractions, e.g. 8 dp at density 3
        // gives 24 px.
        mRadii[corner] = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before layout there is no size to clip to, so the image draws unclipped.
        if (width == 0 || height == 0) {
            super.onDraw(canvas);
            return;
        }
        mClipPath.reset();
        if (mType == TYPE_CIRCLE) {
            // The circle is centred and uses half the shorter side, e.g. 200 x 100 gives radius 50
            // at (100, 50).
            mClipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        } else {
            mRect.set(0, 0, width, height);
            // addRoundRect takes an x and a y radius per corner, clockwise from top-left, which is
            // the order of mRadii.
            mClipPath.addRoundRect(mRect, new float[]{mRadii[0], mRadii[0], mRadii[1], mRadii[1],
                    mRadii[2], mRadii[2], mRadii[3], mRadii[3]}, Path.Direction.CW);
        }
        // Restoring to the saved count limits the clip to this image draw.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
