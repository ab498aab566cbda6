/*
 * Read-only shape of the fast-login answer, nested as data, then userinfo inside data. No field
 * has a setter, so values come only from whatever fills the object, and absent ones stay null or
 * 0.
 */
package com.valmetec.core.module.bean;

/**
 * Answer of the one-tap and invite-code logins (MainService.fast / fastLogin); status 1 is a
 * finished login, any other status asks for an invite code.
 */
public class FaseLoginBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An absent status reads as 0, which falls in the invite-code case.
         */
        private int status;
        private UserinfoBean userinfo;
        private String shop_token;
        private String mobile;
        private String captcha;
        private String p_name;
        private String p_mobile;
        private String p_invite_nums;

        public int getStatus() {
            return status;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public String getShop_token() {
            return shop_token;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCaptcha() {
            return captcha;
        }

        public String getP_name() {
            return p_name;
        }

        public String getP_mobile() {
            return p_mobile;
        }

        public String getP_invite_nums() {
            return p_invite_nums;
        }

        public static class UserinfoBean {
            private String token;
            /**
             * An int here, while WxLoginBean carries user_id as a String, so the two cannot be
             * copied into each other without conversion.
             */
            private int user_id;
            /**
             * A long, so values beyond the int range fit.
             */
            private long expiretime;
            private String invite_nums;

            public String getToken() {
                return token;
            }

            public int getUser_id() {
                return user_id;
            }

            public long getExpiretime() {
                return expiretime;
            }

            public String getInvite_nums() {
                return invite_nums;
            }
        }
    }
}
