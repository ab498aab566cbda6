/*
 * Adds only the two standard view constructors, so it can be inflated from XML with attributes.
 * All drawing and setType behavior comes from the base class.
 */
package com.example.lecturer_system_android.newsview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形或圆角图片，同基础库的 RoundImageView（setType：0 圆形，1 圆角；四个角的圆角单位为 dp）。
 */
public class RoundImageView extends com.welberix.android.baseUtils.widget.RoundImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
