package com.example.lecturer_system_android.uitls.dialog;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 滚轮选择控件，同基础库的 LoopView（setData 设置条目，getSelectedItem 取选中的位置）。
 */
public class LoopView extends com.welberix.android.libBaseCommon.dialog.LoopView {

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
