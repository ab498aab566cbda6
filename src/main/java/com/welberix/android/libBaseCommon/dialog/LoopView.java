/*
 * A wheel whose whole position is the single float mOffset. A drag changes mOffset directly, while
 * a fling, a tap or a snap runs the OverScroller, which computeScroll copies into mOffset each
 * frame. When the finger lifts with no animation running, or an animation ends, settle snaps to
 * the nearest item and then reports it, but only if a touch caused the move. Without looping,
 * every offset is clamped to the first and last item; with looping, indices wrap modulo the data
 * size.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件
 * <p>
 * A vertical wheel of text items: the item in the middle band is the selected one. It is dragged,
 * flung or tapped, always comes to rest on an item, and then reports that item's index to the
 * {@link LoopScrollListener}. With looping on, the first item follows the last.
 */
public class LoopView extends View {

    /**
     * 滚动停止后回调选中的位置
     */
    public interface LoopScrollListener {
        /**
         * Fired only after a user touch; setData, setInitPosition and setCanLoop never call it.
         */
        void onItemSelect(LoopView loopView, int item);
    }

    /**
     * Sets both the measured height in rows and how far from the middle items are drawn.
     * SNAP_DURATION is the snap animation length in milliseconds.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int SNAP_DURATION = 200;

    private final List<String> mData = new ArrayList<>();

    private final TextPaint mCenterPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mOuterPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final OverScroller mScroller;
    private final GestureDetector mGestureDetector;

    /**
     * The base text size; onDraw scales the paints per item and restores this size at the end.
     */
    private float mTextSize;
    private int mItemHeight;
    private boolean mCanLoop = true;

    /**
     * Scroll offset in px: item i is in the middle when mOffset == i * mItemHeight.
     */
    private float mOffset;
    /**
     * Set by any touch and cleared when settle reports. Because of this, only moves that follow a
     * touch reach the listener.
     */
    private boolean mTouched;

    private LoopScrollListener mListener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());

        mCenterPaint.setColor(0xFF333333);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setTextSize(mTextSize);
        mOuterPaint.setColor(0xFFAAAAAA);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setTextSize(mTextSize);
        mLinePaint.setColor(Color.parseColor("#FFE5E5E5"));
        // At least one pixel, so the band lines stay visible on low-density screens.
        mLinePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));

        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling or snap so the finger catches the wheel where it is.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises the offset and
                // brings later items to the middle.
                mOffset = clampOffset(mOffset + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // While looping, the bounds are half the int range so OverScroller arithmetic
                // cannot overflow. The velocity is negated so an upward fling raises the offset
                // like a drag does.
                int min = mCanLoop ? Integer.MIN_VALUE / 2 : 0;
                int max = mCanLoop ? Integer.MAX_VALUE / 2 : maxOffset();
                mScroller.fling(0, Math.round(mOffset), 0, Math.round(-velocityY), 0, 0, min, max);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on an item above or below the middle brings that item to the middle.
                int rows = Math.round((e.getY() - getHeight() / 2f) / mItemHeight);
                if (rows == 0) {
                    // A tap on the middle row is not consumed and moves nothing.
                    return false;
                }
                float target = clampOffset(Math.round(mOffset / mItemHeight + rows) * (float) mItemHeight);
                smoothScrollBy(target - mOffset);
                return true;
            }
        });
    }

    /**
     * 设置数据
     */
    public void setData(List<String> data) {
        mScroller.forceFinished(true);
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Computed after the new data is in, so the old index wraps (looping) or is clamped (not
        // looping) into the new list. An empty list gives 0.
        int selected = Math.min(getSelectedItem(), Math.max(0, mData.size() - 1));
        mOffset = selected * (float) mItemHeight;
        // The measured width depends on the widest item.
        requestLayout();
        invalidate();
    }

    /**
     * 设置初始选中位置（不回调监听）
     */
    public void setInitPosition(int position) {
        mScroller.forceFinished(true);
        if (mData.isEmpty()) {
            // With no data yet, the position is kept unclamped. When data arrives, setData then
            // wraps or clamps it into the new list.
            mOffset = Math.max(0, position) * (float) mItemHeight;
        } else {
            mOffset = Math.max(0, Math.min(position, mData.size() - 1)) * (float) mItemHeight;
        }
        invalidate();
    }

    /**
     * 是否循环滚动
     */
    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        // Re-bases the offset onto the current index, so a large looping offset becomes an
        // in-range one before clamping starts.
        mOffset = getSelectedItem() * (float) mItemHeight;
        invalidate();
    }

    public void setLoopListener(LoopScrollListener listener) {
        mListener = listener;
    }

    /**
     * 当前选中的位置（数据为空时为 0）
     */
    public int getSelectedItem() {
        int size = mData.size();
        if (size == 0) {
            return 0;
        }
        // Nearest item by rounding: offset 100 with 40 px items is 2.5, which rounds to 3. When
        // looping, index -1 with 12 items gives 11.
        int index = Math.round(mOffset / mItemHeight);
        if (mCanLoop) {
            return Math.floorMod(index, size);
        }
        return Math.max(0, Math.min(index, size - 1));
    }

    private int maxOffset() {
        return Math.max(0, mData.size() - 1) * mItemHeight;
    }

    private float clampOffset(float offset) {
        if (mCanLoop) {
            return offset;
        }
        return Math.max(0, Math.min(offset, maxOffset()));
    }

    private void smoothScrollBy(float dy) {
        mScroller.forceFinished(true);
        // Animates from the current offset; computeScroll applies each frame and calls settle when
        // it ends.
        mScroller.startScroll(0, Math.round(mOffset), 0, Math.round(dy), SNAP_DURATION);
        postInvalidateOnAnimation();
    }

    /**
     * Called when a drag or a fling ends: moves on to the nearest item, or reports the selection
     * once resting on one.
     */
    private void settle() {
        // If more than a pixel away from an item, settle starts a snap and returns. It runs again
        // when that snap finishes.
        float target = Math.round(mOffset / mItemHeight) * (float) mItemHeight;
        if (Math.abs(target - mOffset) >= 1f) {
            smoothScrollBy(target - mOffset);
            return;
        }
        int selected = getSelectedItem();
        // Keeps the offset small when looping; the picture is the same.
        mOffset = selected * (float) mItemHeight;
        invalidate();
        if (mTouched) {
            mTouched = false;
            // No report for an empty list, where 0 would not name an item.
            if (mListener != null && !mData.isEmpty()) {
                mListener.onItemSelect(this, selected);
            }
        }
    }

    @Override
    public void computeScroll() {
        // Called by the framework while drawing. On the frame where the scroller finishes, settle
        // snaps or reports.
        if (mScroller.computeScrollOffset()) {
            mOffset = clampOffset(mScroller.getCurrY());
            invalidate();
            if (mScroller.isFinished()) {
                settle();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Not consumed, so a disabled or empty wheel leaves the touch to its parent.
        if (!isEnabled() || mData.isEmpty()) {
            return false;
        }
        mTouched = true;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps a scrolling parent from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The detector runs first, so a fling or tap has already started the scroller. In that
        // case settle is left to computeScroll; otherwise a plain drag settles here.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
            settle();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String item : mData) {
            widest = Math.max(widest, mCenterPaint.measureText(item == null ? "" : item));
        }
        // The widest label plus padding and half an item height of margin. resolveSize lets the
        // parent's spec win.
        int width = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight() + mItemHeight / 2;
        int height = mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = mData.size();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = mItemHeight / 2f;
        // These lines mark the middle band, one item high around the vertical centre.
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, mLinePaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, mLinePaint);
        if (size == 0) {
            return;
        }
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float availableWidth = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
        // Floor gives the item at or above the centre; with reach 3, items middle-3 to middle+4
        // cover the partly visible rows on both sides. For example, offset 100 with 40 px items
        // gives middle 2 and draws i = -1 to 6.
        int middle = (int) Math.floor(mOffset / mItemHeight);
        int reach = VISIBLE_ITEMS / 2 + 1;
        for (int i = middle - reach; i <= middle + reach + 1; i++) {
            int index = i;
            if (mCanLoop) {
                index = Math.floorMod(i, size);
            } else if (i < 0 || i >= size) {
                continue;
            }
            float y = centerY + i * (float) mItemHeight - mOffset;
            float distance = Math.abs(y - centerY) / mItemHeight;
            // Anything more than three rows from the centre would fall outside the five-row view.
            if (distance > VISIBLE_ITEMS / 2f + 0.5f) {
                continue;
            }
            TextPaint paint = distance < 0.5f ? mCenterPaint : mOuterPaint;
            // Size and alpha fade with distance: at 0 the full size and 255; at 1, 0.9 and 191; at
            // 2, 0.8 and 127; at 3, 0.75 and 76.
            float scale = Math.max(0.75f, 1f - distance * 0.1f);
            paint.setTextSize(mTextSize * scale);
            paint.setAlpha((int) (255 * Math.max(0.3f, 1f - distance * 0.25f)));
            String item = mData.get(index) == null ? "" : mData.get(index);
            // Too-long labels are cut with an ellipsis to fit the padded width.
            CharSequence text = TextUtils.ellipsize(item, paint, availableWidth, TextUtils.TruncateAt.END);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // ascent is negative, so this places the text's visual centre on y.
            float baseline = y - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(text.toString(), centerX, baseline, paint);
        }
        // Restored because onMeasure measures with mCenterPaint; otherwise it would use the last
        // scaled size.
        mCenterPaint.setTextSize(mTextSize);
        mOuterPaint.setTextSize(mTextSize);
    }
}
