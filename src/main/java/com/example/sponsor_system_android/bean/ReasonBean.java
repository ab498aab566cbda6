/*
 * One shape covers all three reason kinds; each entry pairs a submit code with its display text
 * and has no other fields.
 */
package com.example.sponsor_system_android.bean;

/**
 * 取消、撤销或申诉的原因（data 是 DataBean 的列表）。
 */
public class ReasonBean {

    /**
     * en_name 是提交用的原因代码，content 是显示的文字
     */
    public static class DataBean {

        private String en_name;
        private String content;

        public String getEn_name() {
            return en_name;
        }

        public String getContent() {
            return content;
        }
    }
}
