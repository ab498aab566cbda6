/*
 * Holds one registration's detail response: the envelope with code, msg and data, and a DataBean
 * that splits into orderData and user_data. The two parts use different key styles, orderData in
 * camel case and user_data with an underscore, and each field name must match its response key
 * exactly. Getters and setters are plain, so absent objects read as null and absent ints as 0.
 */
package com.valmetec.module_my.module;

/**
 * Detail of one attendee registration: the order part and the attendee's own data.
 */
public class ApplyDeatilBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Either part may be null when the response leaves it out; check both before reading their
         * fields.
         */
        private OrderDataBean orderData;
        private UserDataBean user_data;

        public OrderDataBean getOrderData() {
            return orderData;
        }

        public void setOrderData(OrderDataBean orderData) {
            this.orderData = orderData;
        }

        public UserDataBean getUser_data() {
            return user_data;
        }

        public void setUser_data(UserDataBean user_data) {
            this.user_data = user_data;
        }

        /**
         * order_state 11 cancelled, 12 not checked off, 14 checked off.
         */
        public static class OrderDataBean {
            private String order_sn;
            /**
             * An int, so a response without it reads as 0, which is none of the three listed
             * states; any value not in that list needs its own branch in the caller.
             */
            private int order_state;
            /**
             * Times are kept as the server's text; nothing here parses or compares them.
             */
            private String created_at;
            /**
             * The charge_off fields are plain strings with no link to order_state in this class,
             * so they may be null or empty in any state.
             */
            private String charge_off_name;
            private String charge_off_phone;
            private String charge_off_time;
            private String updated_at;
            /**
             * An int flag kept as sent; an absent value reads as 0.
             */
            private int first_train;

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public int getOrder_state() {
                return order_state;
            }

            public void setOrder_state(int order_state) {
                this.order_state = order_state;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getCharge_off_name() {
                return charge_off_name;
            }

            public void setCharge_off_name(String charge_off_name) {
                this.charge_off_name = charge_off_name;
            }

            public String getCharge_off_phone() {
                return charge_off_phone;
            }

            public void setCharge_off_phone(String charge_off_phone) {
                this.charge_off_phone = charge_off_phone;
            }

            public String getCharge_off_time() {
                return charge_off_time;
            }

            public void setCharge_off_time(String charge_off_time) {
                this.charge_off_time = charge_off_time;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public int getFirst_train() {
                return first_train;
            }

            public void setFirst_train(int first_train) {
                this.first_train = first_train;
            }
        }

        public static class UserDataBean {
            private String avatar;
            /**
             * truename and mobile are passed on as sent and may be null, so display code should
             * allow for that.
             */
            private String truename;
            private String mobile;
            /**
             * An int that defaults to 0; no mapping of its values lives in this class.
             */
            private int group_id;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getGroup_id() {
                return group_id;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
            }
        }
    }
}
