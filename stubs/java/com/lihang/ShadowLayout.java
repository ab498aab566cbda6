// Stand-in for the lihang ShadowLayout, which no registry serves: the app uses it only as a
// container (visibility, postDelayed), so it is a FrameLayout whose shadow is the platform
// elevation outline.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Shadow attributes are ignored; a fixed 4dp elevation replaces the drawn shadow of the
        // library's ShadowLayout.
        setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
    }
}
