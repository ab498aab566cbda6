/*
 * Holds the coupon-application list response: code and msg, then a DataBean with a total and the
 * list of ListBean records. Each record carries the applicant's avatar, name and phone, its
 * status, amount, coupon name and validity days. Fields map by name and have unchecked setters, so
 * missing strings read as null and missing ints as 0.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Coupon applications waiting for (or past) the sponsor's audit.
 */
public class ApplyList {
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
        private int total;
        /**
         * total is reported separately from list; it may exceed list.size() when only part is
         * returned, and list itself is null if the response omits it.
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
         * use_text is whatever the server sends (text or null), so it stays an Object.
         */
        public static class ListBean {
            /**
             * An int, so 0 stands both for a record whose id is 0 and for one sent without an id.
             */
            private int id;
            private String apply_avatar;
            private String apply_name;
            private String apply_phone;
            /**
             * Status arrives as a string; compare it as text, since no numeric conversion happens
             * here.
             */
            private String apply_status;
            /**
             * The amount is kept as unparsed text; any sum or comparison needs a conversion that
             * copes with null or empty values.
             */
            private String money;
            private String roll_name;
            /**
             * The validity bounds are days held as text; putting them in order needs parsing,
             * which this class does not do.
             */
            private String use_start_day;
            private String use_end_day;
            /**
             * Read it with an instanceof check or String.valueOf; a direct cast to String throws
             * when the value has another runtime type.
             */
            private Object use_text;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getApply_avatar() {
                return apply_avatar;
            }

            public void setApply_avatar(String apply_avatar) {
                this.apply_avatar = apply_avatar;
            }

            public String getApply_name() {
                return apply_name;
            }

            public void setApply_name(String apply_name) {
                this.apply_name = apply_name;
            }

            public String getApply_phone() {
                return apply_phone;
            }

            public void setApply_phone(String apply_phone) {
                this.apply_phone = apply_phone;
            }

            public String getApply_status() {
                return apply_status;
            }

            public void setApply_status(String apply_status) {
                this.apply_status = apply_status;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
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

            public Object getUse_text() {
                return use_text;
            }

            public void setUse_text(Object use_text) {
                this.use_text = use_text;
            }
        }
    }
}
