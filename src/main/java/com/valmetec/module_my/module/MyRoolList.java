/*
 * Holds one page of the user's coupons: a code and msg pair plus a DataBean with a total and a
 * list of ListBean entries. There is no logic here, since each getter returns whatever its setter
 * last stored, so every field reads 0 or null until it is filled. The nested classes are static,
 * so a DataBean or ListBean can be built without an outer MyRoolList.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * One page of the user's own coupons.
 */
public class MyRoolList {
    /**
     * Status number of the response; nothing in this class gives any value a meaning.
     */
    private int code;
    private String msg;
    /**
     * Null until set, so a caller must check it before reading total or list.
     */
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
         * Kept apart from list, so it can count more coupons than the one page that list holds.
         */
        private int total;
        /**
         * Null until set; a missing list and an empty page are separate cases for any caller that
         * iterates it.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * roll_type 1 is an experience card; roll_share / roll_use 1 allow giving away / using it.
         */
        public static class ListBean {
            /**
             * Id of this user's own copy of the coupon, held apart from roll_id, which identifies
             * the coupon itself.
             */
            private int user_roll_id;
            private int roll_id;
            private int roll_type;
            /**
             * Declared as Object, unlike the String use_text of RoolCenterList, so a caller must
             * check its runtime type before casting it.
             */
            private Object use_text;
            /**
             * The amount is kept as text, so a value such as "10.00" keeps its decimals as sent
             * but must be parsed before any arithmetic.
             */
            private String money;
            /**
             * The count is text, unlike the int ids, so it needs parsing before a numeric
             * comparison.
             */
            private String roll_count;
            private String roll_name;
            /**
             * Plain strings; nothing here parses them or checks that the start day comes before
             * the end day.
             */
            private String use_start_day;
            private String use_end_day;
            private String use_link;
            /**
             * Only the value 1 is described, in the ListBean comment; a field that is never set
             * reads 0.
             */
            private int roll_share;
            private int roll_use;

            public int getUser_roll_id() {
                return user_roll_id;
            }

            public void setUser_roll_id(int user_roll_id) {
                this.user_roll_id = user_roll_id;
            }

            public int getRoll_id() {
                return roll_id;
            }

            public void setRoll_id(int roll_id) {
                this.roll_id = roll_id;
            }

            public int getRoll_type() {
                return roll_type;
            }

            public void setRoll_type(int roll_type) {
                this.roll_type = roll_type;
            }

            public Object getUse_text() {
                return use_text;
            }

            public void setUse_text(Object use_text) {
                this.use_text = use_text;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getRoll_count() {
                return roll_count;
            }

            public void setRoll_count(String roll_count) {
                this.roll_count = roll_count;
            }

            public String getRoll_name() {
                return roll_name;
            }

            public void setRoll_name(String roll_name) {
                this.roll_name = roll_name;
            }

            public String getUse_start_day() {
                return use_start_day;
            }

            public void setUse_start_day(String use_start_day) {
                this.use_start_day = use_start_day;
            }

            public String getUse_end_day() {
                return use_end_day;
            }

            public void setUse_end_day(String use_end_day) {
                this.use_end_day = use_end_day;
            }

            public String getUse_link() {
                return use_link;
            }

            public void setUse_link(String use_link) {
                this.use_link = use_link;
            }

            public int getRoll_share() {
                return roll_share;
            }

            public void setRoll_share(int roll_share) {
                this.roll_share = roll_share;
            }

            public int getRoll_use() {
                return roll_use;
            }

            public void setRoll_use(int roll_use) {
                this.roll_use = roll_use;
            }
        }
    }
}
