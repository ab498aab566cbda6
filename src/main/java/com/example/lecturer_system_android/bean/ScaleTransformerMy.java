/*
 * Scales ViewPager pages as they move away from the centre. Vertical scale follows the page's
 * position argument, while horizontal scale follows the pixel distance between the page's centre
 * and the pager's centre.
 */
package com.example.lecturer_system_android.bean;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleTransformerMy implements ViewPager.PageTransformer {
    private static final float SCALE_X = 0.2f;
    private static final float SCALE_Y = 0.8f;
    /**
     * Cached from the first page's parent and reused for later calls, so every page must be a
     * direct child of a ViewPager.
     */
    private ViewPager viewPager;
    @Override
    public void transformPage(View page, float position) {
        if (viewPager == null) {
            viewPager = (ViewPager) page.getParent();
        }
        float rate;
        // Vertical scale falls linearly from 1 at position 0 to 0.8 at ±1. For example, position
        // 0.5 gives 1 − 0.2 × 0.5 = 0.9.
        if (position < 0) {
            rate = (1 - SCALE_Y) * position + 1;
        } else {
            rate = -(1 - SCALE_Y) * position + 1;
        }
        //每个item在屏幕中的位置偏移
        int itemPosition = page.getLeft() - viewPager.getScrollX();
        //获取当前item的中心点
        int itemCenter = page.getMeasuredWidth() / 2 + itemPosition;
        //获取viewPager中心点
        int viewPagerCenter = viewPager.getMeasuredWidth() / 2;
        //获取item中心点相对viewPager中心点的偏移量
        int offset = itemCenter - viewPagerCenter;

        //根据偏移量设定当前item的缩放率
        float rate1 = offset * SCALE_X / viewPager.getMeasuredWidth();
        // Horizontal scale shrinks with the page's distance from the centre. For example, with a
        // pager 1000 px wide and an offset of 500 px, rate1 is 0.1 and rate2 is 0.9.
        float rate2 = 1 - Math.abs(rate1);

        // Both scales are skipped together when rate2 is not positive, which needs an offset of
        // five pager widths; the page then keeps its previous scale.
        if (rate2 > 0) {
            page.setScaleX(rate2);
            page.setScaleY(rate);
        }
    }
}
