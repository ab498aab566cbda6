// Stand-in for the Android support library class of this name, which the served SmartRefreshLayout
// 2.x kernel (io.github.scwang90 refresh-layout-kernel/-header-classics 2.0.5, built before AndroidX
// and never jetified on Maven Central) refers to. Only what the kernel uses;
// hands on to androidx ContextCompat.
package android.support.v4.content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
