/*
 * A vertical A to Z index drawn in equal-height cells. A touch maps its y position to a cell,
 * highlights that cell and reports the letter; lifting or cancelling clears the highlight.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条：A - Z from top to bottom; touching or sliding over a letter reports it.
 */
public class SideLetterBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mNormalColor = 0xFF666666;
    private final int mSelectedColor = 0xFF1E88E5;
    /**
     * Index of the highlighted letter, or -1 when none is touched.
     */
    private int mChoose = -1;
    private OnLetterChangedListener mListener;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // The default height gives each letter 1.5 times the text size, e.g. 24 px text makes 36
        // px cells and 936 px in all; the width is 24 dp.
        int height = Math.round(mPaint.getTextSize() * 1.5f * LETTERS.length);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getHeight() / (float) LETTERS.length;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? mSelectedColor : mNormalColor);
            mPaint.setFakeBoldText(i == mChoose);
            // Subtracting the mean of ascent (negative) and descent (positive) places the text's
            // visual middle at the cell centre.
            float baseline = cell * i + cell / 2f - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(LETTERS[i], getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The y position is scaled to a cell, e.g. y 100 on a 936 px bar gives 2.78, truncated to
        // 2, which is C; a y just above the top truncates to 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Indexes from drags past either end are ignored, and the listener fires only when
                // the letter changes.
                if (index >= 0 && index < LETTERS.length && index != mChoose) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                // Consuming DOWN keeps the later MOVE and UP events of the gesture coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release only clears the highlight; the listener is not told.
                mChoose = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
