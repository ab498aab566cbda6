/*
 * Holds a member search by mobile in three levels: an envelope with code and msg, a DataBean with
 * total and rows, and one RowsBean per member. Callers reach the members through
 * getData().getRows(). Each getter returns the stored reference, so a missing data or rows key
 * leaves null, and that null must be checked before iterating.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Members found by mobile when picking a checker.
 */
public class CheckManSearchBean {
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
         * total and rows are set separately, so total need not equal rows.size().
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {
            /**
             * id is an int, so a member sent without it reads as 0.
             */
            private int id;
            private String avatar;
            private String truename;
            /**
             * mobile is text, so leading zeros or a plus sign are kept as received.
             */
            private String mobile;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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
        }
    }
}
