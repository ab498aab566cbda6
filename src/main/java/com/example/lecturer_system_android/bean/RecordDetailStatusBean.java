/*
 * Holds one row of a form's detail status record: a title with its colour and icon id, a subtitle,
 * an optional divider with its colour, right-hand text with its colour and icon id, plus content
 * and lecturer_time Strings. Every field has a setter, and lineColor is the only field with a
 * preset value.
 */
package com.example.lecturer_system_android.bean;

/**
 * 表单详情状态记录 item
 */
public class RecordDetailStatusBean {
    private String title;
    /**
     * Both default to 0 until set; a colour of 0 read as ARGB is fully transparent.
     */
    private int titleColor;
    private int titleIconId;

    private String subtitle;
    private boolean showLine;
    /**
     * The only preset value, opaque light grey, used unless setLineColor overrides it.
     */
    private int lineColor=0xffcccccc;

    /**
     * The right-hand text, its colour and its icon id default to null, 0 and 0 until set.
     */
    private String rightText;
    private int rightTextColor;
    private int rightTextIconId;

    private String content;
    
    /**
     * Kept as a raw String and never parsed here.
     */
    private String lecturer_time;
    

    public void setContent(String content) {
		this.content = content;
	}
    
    
    public String getContent() {
		return content;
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

    /**
     * False unless setShowLine(true) is called, so the divider is off by default.
     */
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
}
