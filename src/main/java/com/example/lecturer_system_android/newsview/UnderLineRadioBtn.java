/*
 * Adds only the two standard view constructors, so it can be inflated from XML. Checked-state
 * drawing comes from the sponsor module's class.
 */
package com.example.lecturer_system_android.newsview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标签页用的单选按钮（选中时文字下方有短线），同主办方模块的 UnderLineRadioBtn。
 */
public class UnderLineRadioBtn extends com.example.sponsor_system_android.newsview.UnderLineRadioBtn {

    public UnderLineRadioBtn(Context context) {
        super(context);
    }

    public UnderLineRadioBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
