/*
 * Describes one row of a menu-style list: an int icon, a title, a subtitle, an unread count and
 * whether to draw a divider line. The four-argument constructor turns the divider on, the
 * five-argument one takes it explicitly, and the no-argument one leaves showLine false and every
 * other field 0 or null until its setter runs.
 */
package com.example.sponsor_system_android.bean;

public class MyListBean {
    private int icon;
    private String title;
    private String subtitle;
    /**
     * Stored as given, with no bound check, so a negative or zero value passes through unchanged.
     */
    private int unreadNum;
    private boolean showLine;

    public MyListBean() {

    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public MyListBean(int icon, String title, String subtitle, int unreadNum, boolean showLine) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.unreadNum = unreadNum;
        this.showLine=showLine;
    }

    /**
     * Same as the five-argument constructor with showLine fixed to true.
     */
    public MyListBean(int icon, String title, String subtitle, int unreadNum) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.unreadNum = unreadNum;
        this.showLine=true;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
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
