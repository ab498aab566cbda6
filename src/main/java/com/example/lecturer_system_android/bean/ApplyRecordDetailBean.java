/*
 * Holds the parsed fields of one invitation detail for ApplyRecordDetailActivity. The fields are
 * private and have getters only, so they are filled by name from the response, and each field name
 * must match its response key.
 */
package com.example.lecturer_system_android.bean;

/**
 * 授课邀请详情（/api/course_lecturer/applyRecordDetail 的 data）：会务信息和审核状态。
 */
public class ApplyRecordDetailBean {

    /**
     * status：0 平台审核中，1 待讲师确认，3 讲师已同意待主办方上架，4 讲师已拒绝，5 已上架，6 主办方已撤销，7 - 11 已取消。lecturer_status.text 在待确认时为剩余秒数，其余时候为讲师的说明；admin_status.text 为平台的说明。
     */
    public static class DataBean {

        private String conference_id;
        private String class_type;
        private String class_type_name;
        private String conference_name;
        private String number;
        /**
         * A primitive int, so a missing key reads as 0, which the activity treats as platform
         * review.
         */
        private int status;
        private String status_text;
        /**
         * Either nested object may be null; the activity checks for null before reading its text.
         */
        private LecturerStatusBean lecturer_status;
        private AdminStatusBean admin_status;
        private String start_time;
        private String end_time;
        private String course_area;
        private String address;
        /**
         * Null or empty makes the sponsor row non-clickable in the activity.
         */
        private String sponsor_user_id;
        private String sponsor_name;
        /**
         * Counts and money are kept as strings and shown as received; no arithmetic is done on
         * them.
         */
        private String conference_total_num;
        private String forecast_money;

        public String getConference_id() {
            return conference_id;
        }

        public String getClass_type() {
            return class_type;
        }

        public String getClass_type_name() {
            return class_type_name;
        }

        public String getConference_name() {
            return conference_name;
        }

        public String getNumber() {
            return number;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public LecturerStatusBean getLecturer_status() {
            return lecturer_status;
        }

        public AdminStatusBean getAdmin_status() {
            return admin_status;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getCourse_area() {
            return course_area;
        }

        public String getAddress() {
            return address;
        }

        public String getSponsor_user_id() {
            return sponsor_user_id;
        }

        public String getSponsor_name() {
            return sponsor_name;
        }

        public String getConference_total_num() {
            return conference_total_num;
        }

        public String getForecast_money() {
            return forecast_money;
        }

        /**
         * Wraps lecturer_status.text. Depending on status, the activity shows it either as the
         * remaining confirm time or as a subtitle.
         */
        public static class LecturerStatusBean {

            private String text;

            public String getText() {
                return text;
            }
        }

        public static class AdminStatusBean {

            private String text;

            public String getText() {
                return text;
            }
        }
    }
}
