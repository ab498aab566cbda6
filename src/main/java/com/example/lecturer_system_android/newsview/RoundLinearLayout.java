/*
 * Adds only the two standard view constructors, so it can be inflated from XML. Corner and
 * background handling comes entirely from the base class.
 */
package com.example.lecturer_system_android.newsview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角 LinearLayout：背景取基础库 RoundLinearLayout 的 rv_* 属性。
 */
public class RoundLinearLayout extends com.welberix.android.baseUtils.widget.RoundLinearLayout {

    public RoundLinearLayout(Context context) {
        super(context);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
