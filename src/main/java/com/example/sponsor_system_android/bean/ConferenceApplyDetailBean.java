/*
 * Holds one registration's detail: an order part and a user part, each a nested bean read through
 * getters.
 */
package com.example.sponsor_system_android.bean;

/**
 * 一条报名的详情（/api/course_arrange/conferenceApplyDetail 的 data）：订单和报名用户。
 */
public class ConferenceApplyDetailBean {

    public static class DataBean {

        private OrderDataBean orderData;
        /**
         * The keys mix styles (orderData versus user_data), and each field name must match its
         * response key exactly, so renaming either breaks the mapping.
         */
        private UserDataBean user_data;

        public OrderDataBean getOrderData() {
            return orderData;
        }

        public UserDataBean getUser_data() {
            return user_data;
        }

        /**
         * order_state：11 已取消，12 未核销，14 已核销；first_train 为 1 是初训
         */
        public static class OrderDataBean {

            /**
             * first_train and order_state are ints and default to 0 when absent, which is none of
             * the listed states.
             */
            private int first_train;
            private String created_at;
            private int order_state;
            /**
             * charge_off_name and charge_off_phone belong with the write-off state; they may be
             * empty for orders that are not written off.
             */
            private String charge_off_name;
            private String charge_off_phone;
            private String updated_at;

            public int getFirst_train() {
                return first_train;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getOrder_state() {
                return order_state;
            }

            public String getCharge_off_name() {
                return charge_off_name;
            }

            public String getCharge_off_phone() {
                return charge_off_phone;
            }

            public String getUpdated_at() {
                return updated_at;
            }
        }

        /**
         * The registering user's display data; every field is a string and may be null.
         */
        public static class UserDataBean {

            private String avatar;
            private String truename;
            private String group_name;
            private String mobile;
            private String p_name;
            private String dean_name;

            public String getAvatar() {
                return avatar;
            }

            public String getTruename() {
                return truename;
            }

            public String getGroup_name() {
                return group_name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getP_name() {
                return p_name;
            }

            public String getDean_name() {
                return dean_name;
            }
        }
    }
}
