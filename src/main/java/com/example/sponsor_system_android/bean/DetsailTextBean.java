/*
 * Immutable title and subtitle pair built in code rather than parsed from a response; both values
 * are set once in the constructor and only read afterwards.
 */
package com.example.sponsor_system_android.bean;

/**
 * 详情页的一行：标题（按 HTML 显示，可含 &emsp; 等实体）和内容。
 */
public class DetsailTextBean {

    private String title;
    private String subtitle;

    public DetsailTextBean(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
