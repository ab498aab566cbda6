/*
 * Holds a title, its content text and the content's ARGB colour. There are no setters, so all
 * three values are fixed at construction.
 */
package com.example.lecturer_system_android.bean;

public class EnrollmentDetailItemBean {
    private String title;

    public String getContent() {
        return content;
    }

    private String content;
    private int  contentColor;

    public EnrollmentDetailItemBean(String title, String content, int contentColor) {
        this.title = title;
        this.content = content;
        this.contentColor = contentColor;
    }

    public EnrollmentDetailItemBean(String title, String content) {
        this.title = title;
        this.content = content;
        // Without an explicit colour, the content colour defaults to this opaque grey (alpha ff).
        this.contentColor = 0xff939399;
    }

    public int getContentColor() {
        return contentColor;
    }

    public String getTitle() {
        return title;
    }
}
