/*
 * Holds the application record list as private fields with getters; the outer class only groups
 * DataBean and its ListBean rows.
 */
package com.example.sponsor_system_android.bean;

import java.util.List;

/**
 * 申请记录列表（/api/course_arrange/applyRecordList 的 data）。
 */
public class ApplyRecordListBean {

    public static class DataBean {

        /**
         * Null when the response has no list key, so callers check before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * status_color 是 Color.parseColor 能读的颜色，如 "#ff5050"；is_notice 为 1 时显示红点
         */
        public static class ListBean {

            /**
             * The id is kept as a string, as read from the response.
             */
            private String id;
            private String createtime;
            private String title;
            private String icon;
            private String status_text;
            private String status_color;
            /**
             * is_notice is an int that defaults to 0, meaning no red dot, when absent.
             */
            private int is_notice;

            public String getId() {
                return id;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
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
