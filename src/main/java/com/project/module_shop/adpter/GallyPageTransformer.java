/*
 * Gives a ViewPager a gallery effect: pages shrink toward a scale of 0.85 and turn about the Y
 * axis by 20 degrees per page of offset.
 */
package com.project.module_shop.adpter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class GallyPageTransformer implements ViewPager.PageTransformer{
    private static final float min_scale = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // Scale falls linearly with offset but stops at the floor, e.g. offset 0.1 gives scale 0.9
        // and rotation 2.
        float scaleValue = Math.max(min_scale,1-Math.abs(position));
        float rotate = 20 * Math.abs(position);
        // Left pages turn one way, while the current and right pages turn the other. Pages more
        // than one page to the left keep their last transform.
        if(position < -1){
            // 左侧屏幕外的页面不做变换
        }else if(position<0){
            page.setScaleX(scaleValue);
            page.setScaleY(scaleValue);
            page.setRotationY(rotate);
        }else if(position >= 0 && position<1){
            page.setScaleX(scaleValue);
            page.setScaleY(scaleValue);
            page.setRotationY(-rotate);
        }else if(position>=1){
            page.setScaleX(scaleValue);
            page.setScaleY(scaleValue);
            page.setRotationY(-rotate);
        }
    }
}
