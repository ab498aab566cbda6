/*
 * Getter-only model of the lecturer's profile, held in DataBean. The location is kept twice:
 * province, city and area are int ids, while the *_name fields hold display text. This lets a
 * region picker be preset by id and a label be shown by name without a lookup. Missing ids read as
 * 0 and missing strings as null.
 */
package com.example.lecturer_system_android.bean;

/**
 * 讲师基础信息（/api/course_lecturer/lecturerInfo 的 data）：province、city、area 为所在地区的 id。
 */
public class LecturerInfoBean {

    public static class DataBean {

        private String avatar;
        private String lecturer_id;
        /**
         * Latitude and longitude arrive as strings, not numbers, and need parsing before any
         * numeric use.
         */
        private String latitude;
        private String longitude;
        private String truename;
        /**
         * age is a string, so no numeric range is enforced here.
         */
        private String age;
        private int province;
        private int city;
        private int area;
        private String province_name;
        private String city_name;
        private String area_name;
        private String address;
        private String mobile;

        public String getAvatar() {
            return avatar;
        }

        public String getLecturer_id() {
            return lecturer_id;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getTruename() {
            return truename;
        }

        public String getAge() {
            return age;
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

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
