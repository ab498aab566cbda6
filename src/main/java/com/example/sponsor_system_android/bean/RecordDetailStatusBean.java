/*
 * Carries the display state of one status entry in a record detail. It holds a title with its
 * color and icon id, a subtitle, a divider flag with a line color, a right-hand text with its
 * color and icon id, a content string and a lecturer_time string. There is no constructor besides
 * the default one, so instances are filled through setters, and anything left unset reads as 0,
 * null or false.
 */
package com.example.sponsor_system_android.bean;

public class RecordDetailStatusBean {
    private String title;
    private int titleColor;
    private int titleIconId;
    private String subtitle;
    private boolean showLine;
    /**
     * This is the only field with an initial value, so getLineColor returns it unless setLineColor
     * replaces it, even when showLine is false.
     */
    private int lineColor=0xffcccccc;
    private String rightText;//右侧文字
    /**
     * Both ints read as 0 when never set, so an unset color or icon id cannot be told apart from
     * an explicit 0.
     */
    private int rightTextColor;
    private int rightTextIconId;
    private String content;
    /**
     * Kept as a plain String; nothing here parses or checks its format.
     */
    private String lecturer_time;

    public void setContent(String content) {
        this.content = content;
    }

    public String getLecturer_time() {
        return lecturer_time;
    }

    public void setLecturer_time(String lecturer_time) {
        this.lecturer_time = lecturer_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleIconId() {
        return titleIconId;
    }

    public void setTitleIconId(int titleIconId) {
        this.titleIconId = titleIconId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public int getRightTextColor() {
        return rightTextColor;
    }

    public void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
    }

    public int getRightTextIconId() {
        return rightTextIconId;
    }

    public void setRightTextIconId(int rightTextIconId) {
        this.rightTextIconId = rightTextIconId;
    }

    public String getContent() {
        return content;
    }
}
