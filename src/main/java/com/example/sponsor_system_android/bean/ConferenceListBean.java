/*
 * Holds the sponsor's schedule as a list of conference rows. Each row carries display text,
 * counts, permission flags and a check state, plus an optional lecturer.
 */
package com.example.sponsor_system_android.bean;

import java.util.List;

/**
 * 我的课表（/api/course_sponsor/conferenceList 的 data）。
 */
public class ConferenceListBean {

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * see_conference、call_lecturer 为 1 时可查看会务、可呼叫讲师；
         * check_status 1、3 只显示 check_text，2 时 check_text 是说明、check_time 是倒计时的秒数
         */
        public static class ListBean {

            private String class_icon;
            private String province_name;
            private String city_name;
            private String start_date;
            private String status_text;
            private String status_color;
            /**
             * Both counts are strings, for example "12" of "30", and need parsing before any
             * arithmetic.
             */
            private String conference_apply_num;
            private String conference_total_num;
            private String conference_id;
            /**
             * Flags are ints, and only 1 enables the action; a missing key gives 0, which disables
             * it.
             */
            private int see_conference;
            private int call_lecturer;
            private int check_status;
            private String check_text;
            /**
             * check_time is a string of seconds that must be parsed before it can drive a
             * countdown.
             */
            private String check_time;
            /**
             * Null when the row has no lecturer.
             */
            private LecturerBean lecturer;

            public String getClass_icon() {
                return class_icon;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getStart_date() {
                return start_date;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getStatus_color() {
                return status_color;
            }

            public String getConference_apply_num() {
                return conference_apply_num;
            }

            public String getConference_total_num() {
                return conference_total_num;
            }

            public String getConference_id() {
                return conference_id;
            }

            public int getSee_conference() {
                return see_conference;
            }

            public int getCall_lecturer() {
                return call_lecturer;
            }

            public int getCheck_status() {
                return check_status;
            }

            public String getCheck_text() {
                return check_text;
            }

            public String getCheck_time() {
                return check_time;
            }

            public LecturerBean getLecturer() {
                return lecturer;
            }

            /**
             * Only the name and mobile number needed for display and calling.
             */
            public static class LecturerBean {

                private String truename;
                private String mobile;

                public String getTruename() {
                    return truename;
                }

                public String getMobile() {
                    return mobile;
                }
            }
        }
    }
}
