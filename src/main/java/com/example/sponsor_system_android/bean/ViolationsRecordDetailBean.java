/*
 * Holds one violation record's content, creation time and an int status that decides whether an
 * appeal can be made.
 */
package com.example.sponsor_system_android.bean;

/**
 * 一条违规记录（/api/course_arrange/violationsRecordDetail 的 data）。
 */
public class ViolationsRecordDetailBean {

    /**
     * status 为 1 时已有待处理的申诉，为 2 时不能申诉
     */
    public static class DataBean {

        private String content;
        private String createtime;
        /**
         * A missing key reads as 0, which matches neither of the two documented cases.
         */
        private int status;

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getStatus() {
            return status;
        }
    }
}
