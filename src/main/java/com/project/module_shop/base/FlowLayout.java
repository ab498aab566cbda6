/*
 * onMeasure and onLayout walk the children in the same order and apply the same wrap test,
 * skipping GONE children and counting margins in each child's size. onLayout collects one row at a
 * time and hands it to layoutLine for placement. Click handling is attached when a TextView child
 * is added, and it reads the listener only at tap time.
 */
package com.project.module_shop.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right and wraps to a new line when a row is full (the search history
 * tags). A tap on a TextView child hands its text to the listener.
 */
public class FlowLayout extends ViewGroup {

    /**
     * A single listener, replaced by each addFolwLayoutClickListenter call; while it is null, taps
     * do nothing.
     */
    private onFolwLayoutListener listener;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Receives the text of the tapped tag.
     */
    public interface onFolwLayoutListener {
        void OnListener(String msg);
    }

    /**
     * Works whether it is called before or after children are added, because the click handlers
     * look the listener up when tapped.
     */
    public void addFolwLayoutClickListenter(onFolwLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        // Only TextView children become clickable tags, and any click listener they already had is
        // replaced.
        if (child instanceof TextView) {
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnListener(((TextView) v).getText().toString());
                    }
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every child stays on one row; otherwise a row may use the width
        // inside the padding.
        int maxLine = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the parent's full specs with no used space, and its
            // margins come from this class's LayoutParams.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child wider than the row still goes onto an empty row, so measuring cannot loop.
            // For example, with 300px rows and 120px tags, the third tag wraps because 240 + 120 >
            // 300.
            if (lineWidth > 0 && lineWidth + w > maxLine) {
                usedWidth = Math.max(usedWidth, lineWidth);
                usedHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The last row is never closed inside the loop, so it is counted here: the widest row plus
        // padding, and the summed row heights plus padding.
        usedWidth = Math.max(usedWidth, lineWidth) + getPaddingLeft() + getPaddingRight();
        usedHeight += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(usedHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        List<View> line = new ArrayList<>();
        List<Integer> lefts = new ArrayList<>();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap test as onMeasure, written with an absolute x. A full row is placed before
            // the next one starts below it.
            if (!line.isEmpty() && x + w > maxRight) {
                layoutLine(line, lefts, y, lineHeight);
                line.clear();
                lefts.clear();
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            lefts.add(x + lp.leftMargin);
            line.add(child);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // Places the last row; with no visible children the lists are empty and nothing is placed.
        layoutLine(line, lefts, y, lineHeight);
    }

    /**
     * Places one row; a child whose gravity is CENTER_VERTICAL is centred in the row's height.
     */
    private void layoutLine(List<View> line, List<Integer> lefts, int top, int lineHeight) {
        for (int i = 0; i < line.size(); i++) {
            View child = line.get(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = lefts.get(i);
            int childTop = top + lp.topMargin;
            // Any other gravity, or -1, keeps the child at the row top plus its top margin.
            // Centring ignores margins; e.g. a row height of 60 and a 40px child give top + 10.
            if (lp.gravity != -1 && (lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
                childTop = top + (lineHeight - child.getMeasuredHeight()) / 2;
            }
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other params makes ViewGroup convert them through generateLayoutParams, so the
        // casts in measure and layout hold.
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Margins come from XML. gravity is never read from attributes, so it stays -1 unless it
        // is set in code.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /**
     * Margins plus a gravity (-1 = top of the row).
     */
    public static class LayoutParams extends MarginLayoutParams {
        public int gravity = -1;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
