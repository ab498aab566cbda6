/*
 * Models one row of the "my" list: an int icon resource, a title, a subtitle, an unread count,
 * whether to draw the divider line and a content colour. The constructors set progressively more
 * of these fields; the unset ones keep their defaults.
 */
package com.example.lecturer_system_android.bean;

//我的项目bean
public class MyListBean {
    private int icon;
    private String title;
    private String subtitle;


    /**
     * Defaults to opaque grey. Only the six-argument constructor can change it, since there is no
     * setter.
     */
    private int contentColor=0xff969696;

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    /**
     * Stored as given; nothing here keeps it from going negative.
     */
    private int unreadNum;

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    /**
     * Defaults to false with the no-argument constructor, but the four-argument constructor forces
     * it to true.
     */
    private boolean showLine;


    public int getContentColor() {
        return contentColor;
    }

    public boolean isShowLine() {
        return showLine;
    }

    /**
     * Leaves icon at 0, title and subtitle null, unread at 0 and showLine false; the colour keeps
     * its default.
     */
    public MyListBean() {
    }

    /**
     * This constructor always shows the divider line; use the five-argument form to hide it.
     */
    public MyListBean(int icon, String title, String subtitle,int unreadNum) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.unreadNum=unreadNum;
        this.showLine=true;
    }
    //showLine：是否展示下划线
    public MyListBean(int icon, String title, String subtitle, int unreadNum, boolean showLine) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.unreadNum=unreadNum;
        this.showLine=showLine;
    }

    //contentColor：价格标题颜色
    public MyListBean(int icon, String title, String subtitle, int unreadNum, boolean showLine, int contentColor) {
        // Sets every field, including the content colour, which otherwise stays at the default
        // grey.
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.unreadNum=unreadNum;
        this.showLine=showLine;
        this.contentColor=contentColor;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
