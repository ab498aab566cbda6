// Stand-in for the Android support library class of this name, which the served SmartRefreshLayout
// 2.x kernel (io.github.scwang90 refresh-layout-kernel/-header-classics 2.0.5, built before AndroidX
// and never jetified on Maven Central) refers to. Only what the kernel uses;
// hands on to the androidx helper.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
