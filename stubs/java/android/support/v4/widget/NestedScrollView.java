// Stand-in for the Android support library class of this name, which the served SmartRefreshLayout
// 2.x kernel (io.github.scwang90 refresh-layout-kernel/-header-classics 2.0.5, built before AndroidX
// and never jetified on Maven Central) refers to. Only what the kernel uses;
// the kernel tests views against it and flings it (androidx NestedScrollViews are not instances).
package android.support.v4.widget;

import android.content.Context;

/**
 * Extends androidx NestedScrollView; the support class extends FrameLayout.
 */
public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
