// Stand-in for the Android support library class of this name, which the served SmartRefreshLayout
// 2.x kernel (io.github.scwang90 refresh-layout-kernel/-header-classics 2.0.5, built before AndroidX
// and never jetified on Maven Central) refers to. Only what the kernel uses;
// it is the androidx interface under the old name, so the kernel layout is an androidx nested-scrolling parent.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
