/*
 * Scales banner pages by distance from the ViewPager's center while paging: height shrinks with
 * the page position and width with the page's pixel offset from the center.
 */
package com.project.module_shop.base;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleTransformerMy implements ViewPager.PageTransformer {


    private ViewPager viewPager;

    /**
     * 缩放系数
     */
    private static final float SCALE_X = 0.2f;
    private static final float SCALE_Y= 0.8f;

    @Override
    public void transformPage(View view, float position) {
        // Caches the first page's parent, which must be the ViewPager this transformer is attached
        // to.
        if(viewPager == null) {
            viewPager = (ViewPager) view.getParent();
        }
        // 下面是缩放变换的逻辑
         float scaleY = position < 0 ? (1 - SCALE_Y) * position + 1 : -(1 - SCALE_Y) * position + 1;
        int leftInScreen = view.getLeft() - viewPager.getScrollX() ;
        int centerXInViewPager = leftInScreen + view.getMeasuredWidth() / 2;
        int offsetX = centerXInViewPager - viewPager.getMeasuredWidth() / 2;
        // A page centered 500 px off in a 1000 px pager gives 0.1 here, so scaleX is 0.9.
        float offsetRate = (float) offsetX * SCALE_X / viewPager.getMeasuredWidth();
        float scaleFactor = 1 - Math.abs(offsetRate);
        if (scaleFactor > 0) {
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleY);
        }
    }
}
