/*
 * Holds the sponsor profile: images, location, contact person, age and introduction. Every field
 * is a string, age included, and nothing is derived or checked inside the bean.
 */
package com.example.sponsor_system_android.bean;

/**
 * 主办方资料（/api/course_sponsor/sponsorInfo 的 data）。
 */
public class MySponsorInfo {

    public static class DataBean {

        private String avatar;
        private String sponsor_img;
        /**
         * province, city and area are stored separately from province_name, city_name and
         * area_name. The bean never derives one set from the other, so a pair can disagree if only
         * one side is sent.
         */
        private String province;
        private String city;
        private String area;
        private String province_name;
        private String city_name;
        private String area_name;
        private String contact_person_name;
        private String contact_person_mobile;
        /**
         * Age is a string, so it is shown as sent and must be parsed before any numeric check.
         */
        private String age;
        private String introduction;

        public String getAvatar() {
            return avatar;
        }

        public String getSponsor_img() {
            return sponsor_img;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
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

        public String getContact_person_name() {
            return contact_person_name;
        }

        public String getContact_person_mobile() {
            return contact_person_mobile;
        }

        public String getAge() {
            return age;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
