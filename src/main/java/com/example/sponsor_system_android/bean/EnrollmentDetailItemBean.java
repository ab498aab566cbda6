/*
 * Holds one title and content pair with an int contentColor for display; the values can only be
 * set through the constructors, because there are no setters.
 */
package com.example.sponsor_system_android.bean;

public class EnrollmentDetailItemBean {
    private String title;
    private String content;
    private int contentColor;
    public EnrollmentDetailItemBean(String title, String content, int contentColor) {
        this.title = title;
        this.content = content;
        this.contentColor = contentColor;
    }

    /**
     * Used when the caller has no color to pass: contentColor falls back to the fixed value
     * assigned below.
     */
    public EnrollmentDetailItemBean(String title, String content) {
        this.title = title;
        this.content = content;
        this.contentColor=-7105639;
    }

    public int getContentColor() {
        return contentColor;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
