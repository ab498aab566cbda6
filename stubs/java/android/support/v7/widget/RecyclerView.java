// Stand-in for the Android support library class of this name, which the served SmartRefreshLayout
// 2.x kernel (io.github.scwang90 refresh-layout-kernel/-header-classics 2.0.5, built before AndroidX
// and never jetified on Maven Central) refers to. Only what the kernel uses;
// the kernel tests views against it and flings it (androidx RecyclerViews are not instances).
package android.support.v7.widget;

import android.content.Context;

/**
 * Extends androidx RecyclerView; the support class extends ViewGroup.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
