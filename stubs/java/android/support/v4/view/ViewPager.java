// Stand-in for the Android support library class of this name, which the served SmartRefreshLayout
// 2.x kernel (io.github.scwang90 refresh-layout-kernel/-header-classics 2.0.5, built before AndroidX
// and never jetified on Maven Central) refers to. Only what the kernel uses;
// the kernel only tests views against it (androidx ViewPagers are not instances).
package android.support.v4.view;

import android.content.Context;

/**
 * Extends androidx ViewPager; the support class extends ViewGroup.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
