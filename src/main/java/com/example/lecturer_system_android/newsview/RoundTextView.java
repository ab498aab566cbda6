/*
 * Adds only the two standard view constructors, so it can be inflated from XML. Background and
 * corner drawing come from the base class.
 */
package com.example.lecturer_system_android.newsview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角 TextView：背景取基础库 RoundTextView 的 rv_* 属性。
 */
public class RoundTextView extends com.welberix.android.baseUtils.widget.RoundTextView {

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
