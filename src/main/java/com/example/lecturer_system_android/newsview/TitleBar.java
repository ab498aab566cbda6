/*
 * Adds only the two standard view constructors, so it can be inflated from XML. Every title, color
 * and click setter is inherited unchanged.
 */
package com.example.lecturer_system_android.newsview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标题栏，同基础库的 TitleBar（setImmersive、setTitle、setTitleColor、setLeftImageResource、setLeftClickListener）。
 */
public class TitleBar extends com.welberix.android.baseUtils.widget.TitleBar {

    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
