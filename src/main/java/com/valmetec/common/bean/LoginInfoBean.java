/*
 * Read-only login result: DataBean gives the status, a captcha, a shop_token and three p_ fields,
 * plus userinfo with the user's id, token, expiry and invite count. status is a String, so callers
 * compare it with "1" rather than with a number.
 */
package com.valmetec.common.bean;

/**
 * Phone login answer: status "1" when signed in; userinfo carries the token.
 */
public class LoginInfoBean {

    public static class DataBean {

        private String status;
        private String captcha;
        private String shop_token;
        private String p_name;
        private String p_mobile;
        private String p_invite_nums;
        /**
         * userinfo is null whenever the answer leaves it out, so callers check it before reading
         * the token.
         */
        private UserinfoBean userinfo;

        public String getStatus() {
            return status;
        }

        public String getCaptcha() {
            return captcha;
        }

        public String getShop_token() {
            return shop_token;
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

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public static class UserinfoBean {

            /**
             * token and shop_token are separate strings; this class does not relate them.
             */
            private String token;
            private int user_id;
            /**
             * expiretime stays text; nothing here turns it into a time.
             */
            private String expiretime;
            private String invite_nums;

            public String getToken() {
                return token;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getExpiretime() {
                return expiretime;
            }

            public String getInvite_nums() {
                return invite_nums;
            }
        }
    }
}
