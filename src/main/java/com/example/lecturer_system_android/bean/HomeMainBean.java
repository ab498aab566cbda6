/*
 * Model of the lecturer home page: DataBeanX groups an optional reminder banner, the invitations
 * still awaiting a decision and the confirmed conferences. Each confirmed entry carries both an
 * application id and a conference_id, so actions on the invitation and views of the conference use
 * different keys. Status-like fields arrive as strings, not ints, and must be compared by string
 * value, e.g. "1".equals(getStatus()). All fields are getter-only and default to null or 0.
 */
package com.example.lecturer_system_android.bean;

import java.util.List;

/**
 * 讲师首页（/api/course_lecturer_arrange/main 的 data）：提醒、待确认的授课邀请和已确认的会务。
 */
public class HomeMainBean {

    /**
     * The lists are null, not empty, when their keys are missing, so callers must null-check
     * before iterating or sizing them.
     */
    public static class DataBeanX {

        private MessageBean message;
        private List<ToBeConfirmedDataBean> toBeConfirmedData;
        private List<HaveConfirmedDataBean> haveConfirmedData;

        public MessageBean getMessage() {
            return message;
        }

        public List<ToBeConfirmedDataBean> getToBeConfirmedData() {
            return toBeConfirmedData;
        }

        public List<HaveConfirmedDataBean> getHaveConfirmedData() {
            return haveConfirmedData;
        }

        /**
         * 首页提醒条：type 为 1 时点击去邀请记录，2 时去违规信息。
         */
        public static class MessageBean {

            private String message;
            /**
             * Kept as a string, so the values must be compared as "1" and "2". Null or any other
             * value matches neither target.
             */
            private String type;

            public String getMessage() {
                return message;
            }

            public String getType() {
                return type;
            }
        }

        /**
         * 可申请的课程类型（讲师首页不显示，只声明了类型）。
         */
        public static class CourseTypeBean {

            /**
             * Has no fields, so an instance carries no data.
             */
            public static class DataBean {
            }
        }

        /**
         * 一条待确认的邀请：id 为邀请（申请）id，auto_msg 为提示，auto_time 为剩余秒数。
         */
        public static class ToBeConfirmedDataBean {

            private String id;
            private String title;
            private String date;
            private String province_name;
            private String city_name;
            private String class_name;
            private String auto_msg;
            /**
             * Remaining seconds as a string, so a countdown must parse it; for example, "90" gives
             * 90 seconds. Integer.parseInt throws NumberFormatException on null or non-numeric
             * text.
             */
            private String auto_time;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDate() {
                return date;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getClass_name() {
                return class_name;
            }

            public String getAuto_msg() {
                return auto_msg;
            }

            public String getAuto_time() {
                return auto_time;
            }
        }

        /**
         * 一场已确认的会务：id 为邀请（申请）id；status 为 0 待开始、1 进行中、2 已结束；is_cancel 为 1 时可申请取消。
         */
        public static class HaveConfirmedDataBean {

            private String id;
            private String conference_id;
            private String title;
            private String start_date;
            /**
             * String codes "0", "1" and "2". A missing key leaves null rather than "0", so null
             * does not mean not started.
             */
            private String status;
            /**
             * String flag where only "1" allows a cancel request. Null and "0" both hide it.
             */
            private String is_cancel;
            private String class_ico;
            /**
             * Ints that default to 0 when missing; together they form the two halves of an
             * applied/quota display.
             */
            private int conference_apply_num;
            private int conference_total_num;
            private String sponsor_name;
            private String sponsor_mobile;
            private String province_name;
            private String city_name;
            private String address;
            /**
             * Coordinates are strings and must be parsed to double for map use. Double.parseDouble
             * fails on null or empty text.
             */
            private String latitude;
            private String longitude;

            public String getId() {
                return id;
            }

            public String getConference_id() {
                return conference_id;
            }

            public String getTitle() {
                return title;
            }

            public String getStart_date() {
                return start_date;
            }

            public String getStatus() {
                return status;
            }

            public String getIs_cancel() {
                return is_cancel;
            }

            public String getClass_ico() {
                return class_ico;
            }

            public int getConference_apply_num() {
                return conference_apply_num;
            }

            public int getConference_total_num() {
                return conference_total_num;
            }

            public String getSponsor_name() {
                return sponsor_name;
            }

            public String getSponsor_mobile() {
                return sponsor_mobile;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getAddress() {
                return address;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }
    }
}
