/*
 * Holds one application record's detail as private fields with getters only. Without setters,
 * values get in only through reflective deserialization of the response, so each field name has to
 * match its response key. The outer class has no members and only groups the nested beans. Nested
 * status beans carry one text each for the lecturer-confirmation step and the platform-review
 * step.
 */
package com.example.sponsor_system_android.bean;

/**
 * 申请记录详情（/api/course_arrange/applyRecordDetail 的 data）：会务信息、审核状态和申请时填写的内容。
 */
public class ApplyRecordDetailBean {

    public static class DataBean {

        private String conference_id;
        private String class_type;
        private String class_type_name;
        private String conference_name;
        private String number;
        /**
         * status and undo_status are ints that default to 0 when the key is absent.
         */
        private int status;
        private int undo_status;
        private String status_text;
        private String reason;
        /**
         * Either nested status object stays null if the response leaves it out, so callers need a
         * null check before getText.
         */
        private LecturerStatusBean lecturer_status;
        private AdminStatusBean admin_status;
        private String start_time;
        private String end_time;
        /**
         * course_area is a separate text next to the province, city and area ids and names below.
         */
        private String course_area;
        private String address;
        private String house_number;
        private String lecturer_name;
        /**
         * The count is kept as text, the same way the application form sends it.
         */
        private String conference_total_num;
        private String forecast_money;
        /**
         * Coordinates arrive as strings and must be parsed before use as numbers.
         */
        private String latitude;
        private String longitude;
        /**
         * The ids are ints paired with the *_name fields, matching the region values the
         * application form sends as province, city and area.
         */
        private int province;
        private int city;
        private int area;
        private String province_name;
        private String city_name;
        private String area_name;
        /**
         * There are two contact name-and-mobile pairs; the second pair may be empty.
         */
        private String contact_name;
        private String contact_mobile;
        private String contact_two_name;
        private String contact_two_mobile;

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

        public int getUndo_status() {
            return undo_status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getReason() {
            return reason;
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

        public String getHouse_number() {
            return house_number;
        }

        public String getLecturer_name() {
            return lecturer_name;
        }

        public String getConference_total_num() {
            return conference_total_num;
        }

        public String getForecast_money() {
            return forecast_money;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public int getProvince() {
            return province;
        }

        public int getCity() {
            return city;
        }

        public int getArea() {
            return area;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getContact_two_name() {
            return contact_two_name;
        }

        public String getContact_two_mobile() {
            return contact_two_mobile;
        }

        /**
         * 讲师确认这一步的说明；待确认时是确认倒计时的秒数
         */
        public static class LecturerStatusBean {

            private String text;

            public String getText() {
                return text;
            }
        }

        /**
         * 平台审核这一步的说明
         */
        public static class AdminStatusBean {

            private String text;

            public String getText() {
                return text;
            }
        }
    }
}
