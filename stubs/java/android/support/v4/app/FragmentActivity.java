// Stand-in for the Android support library class of this name, which the served SmartRefreshLayout
// 2.x kernel (io.github.scwang90 refresh-layout-kernel/-header-classics 2.0.5, built before AndroidX
// and never jetified on Maven Central) refers to. Only what the kernel uses;
// the classics header tests its context against it (androidx activities are not instances).
package android.support.v4.app;

import android.app.Activity;

/**
 * Abstract here, unlike the concrete support FragmentActivity.
 */
public abstract class FragmentActivity extends Activity {
    public abstract FragmentManager getSupportFragmentManager();
}
