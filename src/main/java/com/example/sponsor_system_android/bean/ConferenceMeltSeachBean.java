/*
 * Carries one user found by a mobile-number search; the whole DataBean is Serializable so it can
 * be put into an Intent unchanged.
 */
package com.example.sponsor_system_android.bean;

import java.io.Serializable;

/**
 * 按手机号搜到的用户（/api/course_sponsor/conferenceSearchMeltList 的 data）。
 */
public class ConferenceMeltSeachBean {

    /**
     * has_add 不为 0 时已是本主办方的核销员。随 Intent 带回添加页
     */
    public static class DataBean implements Serializable {

        private String id;
        private String avatar;
        private String truename;
        private String mobile;
        /**
         * Read as an int, so a missing key gives 0 and the user counts as not yet added.
         */
        private int has_add;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTruename() {
            return truename;
        }

        public String getMobile() {
            return mobile;
        }

        public int getHas_add() {
            return has_add;
        }
    }
}
