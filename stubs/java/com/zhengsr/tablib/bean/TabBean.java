// Stand-in for the zhengsr tablib TabBean (flow tab indicator settings), which no registry serves.
// Holds only the fields the app sets; TabFlowLayout reads them.
package com.zhengsr.tablib.bean;

public class TabBean {
    /** Indicator kind; any type with a tabItemRes draws that drawable behind the selected tab. */
    public int tabType;
    /** Drawable resource drawn behind the selected tab (0: none). */
    public int tabItemRes;
    /** Duration in ms of the indicator's move to a newly selected tab. */
    public int tabClickAnimTime;
    /** Insets of the indicator drawable inside the selected tab, in pixels. */
    public int tabMarginLeft;
    public int tabMarginTop;
    public int tabMarginRight;
    public int tabMarginBottom;
}
