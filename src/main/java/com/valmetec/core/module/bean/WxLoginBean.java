/*
 * Read-only shape of the WeChat login answer, nested as data holding userinfo and thirdinfo. With
 * no setters, values come only from whatever fills the object, and absent ones stay null or 0.
 */
package com.valmetec.core.module.bean;

/**
 * Answer of the WeChat login (MainService.wxLogin): status 1 logs in, status 3 asks to bind a
 * phone to the WeChat account named by thirdinfo.
 */
public class WxLoginBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An absent status reads as 0, which is neither the login case nor the bind case.
         */
        private int status;
        private UserinfoBean userinfo;
        private String shop_token;
        private ThirdinfoBean thirdinfo;

        public int getStatus() {
            return status;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public String getShop_token() {
            return shop_token;
        }

        public ThirdinfoBean getThirdinfo() {
            return thirdinfo;
        }

        public static class UserinfoBean {
            private String token;
            /**
             * A String here, unlike the int user_id of the other login answers.
             */
            private String user_id;
            private long expiretime;

            public String getToken() {
                return token;
            }

            public String getUser_id() {
                return user_id;
            }

            public long getExpiretime() {
                return expiretime;
            }
        }

        public static class ThirdinfoBean {
            private String openid;

            public String getOpenid() {
                return openid;
            }
        }
    }
}
