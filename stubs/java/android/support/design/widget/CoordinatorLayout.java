// Stand-in for the Android support library class of this name, which the served SmartRefreshLayout
// 2.x kernel (io.github.scwang90 refresh-layout-kernel/-header-classics 2.0.5, built before AndroidX
// and never jetified on Maven Central) refers to. Only what the kernel uses;
// the kernel tests the content against it (androidx CoordinatorLayouts are not instances).
package android.support.design.widget;

import android.content.Context;

/**
 * Extends androidx CoordinatorLayout; the support class extends ViewGroup.
 */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
