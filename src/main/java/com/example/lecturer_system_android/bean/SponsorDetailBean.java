/*
 * Getter-only model of one sponsor's profile in DataBean. All text fields are strings that read
 * null when absent. conference_num is the only int, and it defaults to 0, so a missing count shows
 * as zero instead of failing.
 */
package com.example.lecturer_system_android.bean;

/**
 * 主办方资料（/api/course_arrange/sponsorDetail 的 data）：头像、联系人、电话、地区、简介和办会场次。
 */
public class SponsorDetailBean {

    public static class DataBean {

        private String avatar;
        private String contact_person_name;
        private String contact_person_mobile;
        private String province_name;
        private String city_name;
        private String area_name;
        private String introduction;
        /**
         * Number of conferences held by the sponsor, exactly as sent; nothing here counts it.
         */
        private int conference_num;

        public String getAvatar() {
            return avatar;
        }

        public String getContact_person_name() {
            return contact_person_name;
        }

        /**
         * The contact number is a string, so leading zeros and separators survive unchanged.
         */
        public String getContact_person_mobile() {
            return contact_person_mobile;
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

        public String getIntroduction() {
            return introduction;
        }

        public int getConference_num() {
            return conference_num;
        }
    }
}
