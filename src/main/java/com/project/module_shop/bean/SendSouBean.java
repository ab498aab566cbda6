/*
 * Holds the user found by a phone number search in the nested DataBean: id, avatar, nickname,
 * group name and mobile, plus the giving flag.
 */
package com.project.module_shop.bean;

/**
 * User found by phone number to give coupons to; is_giving 1 when coupons may be given to them.
 */
public class SendSouBean {

    public static class DataBean {
        private int id;
        private String avatar;
        private String nickname;
        private String group_name;
        private String mobile;
        /**
         * A missing is_giving reads as 0, so such a user counts as one who may not receive
         * coupons.
         */
        private int is_giving;

        public int getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getMobile() {
            return mobile;
        }

        public int getIs_giving() {
            return is_giving;
        }
    }
}
