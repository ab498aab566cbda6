/*
 * Adds one immutable flag to the shared detail-row model. The two-argument constructor delegates
 * with showBt false, so only rows built with the three-argument form show the button; title and
 * subtitle go to the parent unchanged.
 */
package com.example.lecturer_system_android.bean;

/**
 * 详情页的一行：标题（按 HTML 显示，可含 &emsp; 等实体）和内容，同主办方模块的 DetsailTextBean；
 * showBt 为 true 时行尾显示"查看"按钮（如主办方一行打开主办方资料）。
 */
public class DetsailTextBean extends com.example.sponsor_system_android.bean.DetsailTextBean {

    private final boolean showBt;

    public DetsailTextBean(String title, String subtitle) {
        this(title, subtitle, false);
    }

    public DetsailTextBean(String title, String subtitle, boolean showBt) {
        super(title, subtitle);
        this.showBt = showBt;
    }

    public boolean isShowBt() {
        return showBt;
    }
}
