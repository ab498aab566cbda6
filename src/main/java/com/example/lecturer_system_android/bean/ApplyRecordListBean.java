/*
 * Parsed shape of one page of the invitation list. DataBean wraps the list, and each ListBean
 * holds the id, times, title, status label with its colour, and reminder flag for one row. All
 * fields are private with getters only.
 */
package com.example.lecturer_system_android.bean;

import java.util.List;

/**
 * 授课邀请记录列表（/api/course_lecturer/applyRecordList 的 data）：list 为一页的邀请。
 */
public class ApplyRecordListBean {

    public static class DataBean {

        /**
         * Null when the response has no list key.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一条邀请：createtime 为邀请时间，start_time 为会务开始时间；status_color 为 "#RRGGBB"；is_notice 为 1 时有未读提醒。
         */
        public static class ListBean {

            private String id;
            private String createtime;
            private String start_time;
            private String title;
            private String status_text;
            private String status_color;
            /**
             * A primitive int, so a missing key reads as 0, meaning no reminder.
             */
            private int is_notice;

            public String getId() {
                return id;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getTitle() {
                return title;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getStatus_color() {
                return status_color;
            }

            public int getIs_notice() {
                return is_notice;
            }
        }
    }
}
