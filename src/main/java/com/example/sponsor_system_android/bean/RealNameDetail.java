/*
 * Holds the real-name verification state and the submitted details: a numeric status plus name,
 * mobile and the two ID card images.
 */
package com.example.sponsor_system_android.bean;

/**
 * 实名认证信息（/api/course_sponsor/realNameDetail 的 data）。
 */
public class RealNameDetail {

    /**
     * status 为 1 时已认证
     */
    public static class DataBean {

        /**
         * A missing status reads as 0, which like any value other than 1 means not verified.
         */
        private int status;
        /**
         * Null when the key is absent, so guard it before reading its fields.
         */
        private InfoBean info;

        public int getStatus() {
            return status;
        }

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {

            private String name;
            private String mobile;
            /**
             * id_front and id_back hold the two ID card images as strings.
             */
            private String id_front;
            private String id_back;

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getId_front() {
                return id_front;
            }

            public String getId_back() {
                return id_back;
            }
        }
    }
}
