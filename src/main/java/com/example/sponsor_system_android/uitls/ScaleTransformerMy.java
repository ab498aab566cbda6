/*
 * Shrinks ViewPager pages as they move off center. Height falls by 0.2 for each page of offset,
 * and width by 0.2 times the pixel distance between page center and pager center, divided by the
 * pager width.
 */
package com.example.sponsor_system_android.uitls;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleTransformerMy implements ViewPager.PageTransformer {

    private static final float SCALE_X = 0.2f;
    private static final float SCALE_Y = 0.8f;
    private ViewPager viewPager;

    @Override
    public void transformPage(View view, float position) {
        if (viewPager == null) {
            viewPager = ((ViewPager) view.getParent());
        }
        float y;
        if (position < 0) {
            y = 1 + (1 - SCALE_Y) * position;
        } else {
            y = 1 - (1 - SCALE_Y) * position;
        }
        int absoluteLeft = view.getLeft() - viewPager.getScrollX();
        int absoluteMiddle = absoluteLeft + view.getMeasuredWidth() / 2;
        int absoluteDistance = absoluteMiddle - viewPager.getMeasuredWidth() / 2;
        // For example, a pager 1000px wide with the page center 500px off gives progress 0.1 and
        // width scale 0.9; position -0.5 gives height scale 0.9.
        float progress = absoluteDistance * SCALE_X / viewPager.getMeasuredWidth();
        float scale =1 - Math.abs(progress);
        if (scale > 0) {
            view.setScaleX(scale);
            view.setScaleY(y);
        }
    }
}
