// Stand-in for the zhengsr tablib TabFlowLayout, which no registry serves. Own code written from
// the app's calls: a horizontally scrolling row of tabs made by a TabFlowAdapter, one of them
// selected; a click selects the tab and tells the adapter; an attached ViewPager follows the tabs
// and the tabs follow the pager. A TabBean with a drawable draws it behind the selected tab.
package com.zhengsr.tablib.view.flow;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.zhengsr.tablib.bean.TabBean;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;

public class TabFlowLayout extends HorizontalScrollView {
    private final TabRow row;
    private TabFlowAdapter adapter;
    private TabBean tabBean;
    private ViewPager viewPager;
    private int textId;
    private Integer selectedColor;
    private Integer unSelectedColor;
    private int currentIndex = -1;

    public TabFlowLayout(Context context) {
        this(context, null);
    }

    public TabFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        row = new TabRow(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TabFlowLayout setTabBean(TabBean bean) {
        tabBean = bean;
        row.setIndicator(bean == null || bean.tabItemRes == 0 ? null : ContextCompat.getDrawable(getContext(), bean.tabItemRes));
        return this;
    }

    /** Id of the TextView inside each tab that takes the selected / unselected colours. */
    public TabFlowLayout setTextId(int textId) {
        this.textId = textId;
        applyAllStates();
        return this;
    }

    public TabFlowLayout setSelectedColor(int color) {
        selectedColor = color;
        applyAllStates();
        return this;
    }

    public TabFlowLayout setUnSelectedColor(int color) {
        unSelectedColor = color;
        applyAllStates();
        return this;
    }

    /** Keeps the pager and the tabs on the same position. */
    public TabFlowLayout setViewPager(ViewPager pager) {
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    select(position);
                }
            });
        }
        return this;
    }

    public void setAdapter(final TabFlowAdapter adapter) {
        this.adapter = adapter;
        row.removeAllViews();
        currentIndex = -1;
        if (adapter == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final int position = i;
            final View view = inflater.inflate(adapter.getLayoutId(), row, false);
            adapter.bindView(view, adapter.getItem(i), i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (viewPager != null && viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position);
                    }
                    adapter.onItemClick(v, adapter.getItem(position), position);
                }
            });
            row.addView(view);
        }
        int start = viewPager != null ? viewPager.getCurrentItem() : 0;
        if (adapter.getItemCount() > 0) {
            currentIndex = Math.max(0, Math.min(start, adapter.getItemCount() - 1));
            applyAllStates();
            row.moveIndicatorTo(currentIndex, false);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    private void select(int position) {
        if (adapter == null || position < 0 || position >= row.getChildCount() || position == currentIndex) {
            return;
        }
        int old = currentIndex;
        currentIndex = position;
        if (old >= 0 && old < row.getChildCount()) {
            applyState(row.getChildAt(old), false);
        }
        View view = row.getChildAt(position);
        applyState(view, true);
        row.moveIndicatorTo(position, true);
        smoothScrollTo(Math.max(0, view.getLeft() - (getWidth() - view.getWidth()) / 2), 0);
    }

    private void applyAllStates() {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < row.getChildCount(); i++) {
            applyState(row.getChildAt(i), i == currentIndex);
        }
    }

    private void applyState(View view, boolean selected) {
        view.setSelected(selected);
        if (textId != 0) {
            View text = view.findViewById(textId);
            Integer color = selected ? selectedColor : unSelectedColor;
            if (text instanceof TextView && color != null) {
                ((TextView) text).setTextColor(color);
            }
        }
        adapter.onItemSelectState(view, selected);
    }

    /** The tab row; draws the indicator drawable behind the selected tab. */
    private class TabRow extends LinearLayout {
        private Drawable indicator;
        private final Rect bounds = new Rect();
        private ValueAnimator animator;
        private float fromLeft, fromRight, toLeft, toRight, fraction = 1f;
        private int target = -1;

        TabRow(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        void setIndicator(Drawable drawable) {
            indicator = drawable;
            invalidate();
        }

        void moveIndicatorTo(int index, boolean animate) {
            int previous = target;
            target = index;
            if (animator != null) {
                animator.cancel();
            }
            long duration = tabBean == null ? 0 : tabBean.tabClickAnimTime;
            if (!animate || previous < 0 || duration <= 0 || getChildCount() <= previous) {
                fraction = 1f;
                invalidate();
                return;
            }
            View from = getChildAt(previous);
            fromLeft = from.getLeft();
            fromRight = from.getRight();
            fraction = 0f;
            animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator a) {
                    fraction = (float) a.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            if (indicator != null && target >= 0 && target < getChildCount()) {
                View to = getChildAt(target);
                toLeft = to.getLeft();
                toRight = to.getRight();
                float left = fraction >= 1f ? toLeft : fromLeft + (toLeft - fromLeft) * fraction;
                float right = fraction >= 1f ? toRight : fromRight + (toRight - fromRight) * fraction;
                bounds.set((int) left + tabBean.tabMarginLeft, to.getTop() + tabBean.tabMarginTop,
                        (int) right - tabBean.tabMarginRight, to.getBottom() - tabBean.tabMarginBottom);
                indicator.setBounds(bounds);
                indicator.draw(canvas);
            }
            super.dispatchDraw(canvas);
        }
    }
}
