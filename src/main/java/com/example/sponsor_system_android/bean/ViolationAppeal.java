/*
 * Reports the appeal state of one violation record: a numeric status plus title and description
 * text from the server.
 */
package com.example.sponsor_system_android.bean;

/**
 * 一条违规记录的申诉状态（/api/course_arrange/violationsStatus 的 data）。
 */
public class ViolationAppeal {

    /**
     * status：0 处理中，1 申诉成功，2 申诉失败
     */
    public static class DataBean {

        /**
         * Codes differ from the list bean, where 0 means not appealed; here a missing key also
         * reads as 0, the same as in progress.
         */
        private int status;
        private String status_title;
        private String status_desc;

        public int getStatus() {
            return status;
        }

        public String getStatus_title() {
            return status_title;
        }

        public String getStatus_desc() {
            return status_desc;
        }
    }
}
