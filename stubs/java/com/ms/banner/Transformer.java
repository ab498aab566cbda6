// Stand-in for com.ms.banner.Transformer: the page animations Banner.setBannerAnimation takes, as
// ViewPager.PageTransformer classes. Default leaves pages as they are; Scale shrinks the pages beside
// the current one; ScaleRight lets the page coming in from the right grow to full size.
package com.ms.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
    public static final Class<? extends ViewPager.PageTransformer> Scale = ScaleTransformer.class;
    public static final Class<? extends ViewPager.PageTransformer> ScaleRight = ScaleRightTransformer.class;

    private static final float MIN_SCALE = 0.85f;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setAlpha(1f);
        }
    }

    public static class ScaleTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            float scale = Math.max(MIN_SCALE, 1f - (1f - MIN_SCALE) * Math.min(1f, Math.abs(position)));
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }

    public static class ScaleRightTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            float scale = 1f;
            if (position > 0f) {
                scale = Math.max(MIN_SCALE, 1f - (1f - MIN_SCALE) * Math.min(1f, position));
            }
            page.setPivotX(0f);
            page.setPivotY(page.getHeight() / 2f);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
