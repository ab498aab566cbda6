// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.constant.SpinnerStyle): how a
// header or footer moves while pulled. Each 1.x value names the 2.x kernel's style that does the work.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Translate),
    Scale(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale),
    FixedBehind(com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedBehind),
    FixedFront(com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedFront),
    MatchLayout(com.scwang.smart.refresh.layout.constant.SpinnerStyle.MatchLayout);

    private final com.scwang.smart.refresh.layout.constant.SpinnerStyle kernelStyle;

    SpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle kernelStyle) {
        this.kernelStyle = kernelStyle;
    }

    /** The 2.x kernel's style for this value. */
    public com.scwang.smart.refresh.layout.constant.SpinnerStyle toKernel() {
        return kernelStyle;
    }
}
