/*
 * Read-only shape of the phone-binding answer, nested as data, then userinfo inside data. With no
 * setters, values come only from whatever fills the object, and absent ones stay null or 0.
 */
package com.valmetec.core.module.bean;

/**
 * Answer of binding a phone to a WeChat account (MainService.wxLoginBindPhone): status 1 logs in,
 * status 2 asks for an invite code.
 */
public class wxLoginBindPhoneBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An absent status reads as 0, which is neither the login case nor the invite-code case.
         */
        private int status;
        private UserinfoBean userinfo;
        private String shop_token;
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
             * An int, matching FaseLoginBean but not the String user_id of WxLoginBean.
             */
            private int user_id;
            /**
             * A long, so values beyond the int range fit.
             */
            private long expiretime;

            public String getToken() {
                return token;
            }

            public int getUser_id() {
                return user_id;
            }

            public long getExpiretime() {
                return expiretime;
            }
        }
    }
}
