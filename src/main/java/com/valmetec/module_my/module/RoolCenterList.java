/*
 * Holds one page of the coupon centre: code and msg, then a DataBean with a total and a list of
 * ListBean. Each ListBean carries an int id, roll_type and roll_get, and keeps money, counts and
 * days as strings. The methods only store and return fields, so the list and strings read null
 * until set.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * One page of the coupon centre.
 */
public class RoolCenterList {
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
         * Separate from list, so it can count more coupons than this one page.
         */
        private int total;
        /**
         * Null until set, which a caller must tell apart from an empty page.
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
         * roll_get 1 means it can still be claimed.
         */
        public static class ListBean {
            /**
             * Named id here, while MyRoolList.ListBean calls the same kind of value roll_id.
             */
            private int id;
            private int roll_type;
            /**
             * A String here but an Object in MyRoolList.ListBean, so code shared by both must not
             * assume one type.
             */
            private String use_text;
            /**
             * The amount is text, so it must be parsed before any arithmetic.
             */
            private String money;
            /**
             * The remaining count is text; parse it before a numeric test such as greater than
             * zero.
             */
            private String roll_residue_count;
            private String roll_name;
            /**
             * Plain strings that nothing here parses or orders.
             */
            private String use_start_day;
            private String use_end_day;
            /**
             * Only the value 1 is described, in the ListBean comment; an unset field reads 0.
             */
            private int roll_get;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getRoll_type() {
                return roll_type;
            }

            public void setRoll_type(int roll_type) {
                this.roll_type = roll_type;
            }

            public String getUse_text() {
                return use_text;
            }

            public void setUse_text(String use_text) {
                this.use_text = use_text;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getRoll_residue_count() {
                return roll_residue_count;
            }

            public void setRoll_residue_count(String roll_residue_count) {
                this.roll_residue_count = roll_residue_count;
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

            public int getRoll_get() {
                return roll_get;
            }

            public void setRoll_get(int roll_get) {
                this.roll_get = roll_get;
            }
        }
    }
}
