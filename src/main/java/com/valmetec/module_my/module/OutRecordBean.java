/*
 * Holds one page of withdrawals: code and msg, then a DataBean with a total and the page's rows.
 * Each RowsBean keeps createtime, money, status and status_text as strings, and every method only
 * stores or returns a field.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * One page of withdrawals.
 */
public class OutRecordBean {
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
         * Counted apart from rows, so it can be larger than the page held in rows.
         */
        private int total;
        /**
         * Named rows rather than list as in the coupon and conference pages, so paging code
         * written for those classes cannot read this one unchanged.
         */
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

        /**
         * status created, successed, rejected or failed.
         */
        public static class RowsBean {
            private String createtime;
            /**
             * The amount is text, so it must be parsed before it is summed or compared.
             */
            private String money;
            /**
             * Kept beside status, so the text shown to the user can differ from the raw status
             * value.
             */
            private String status_text;
            /**
             * A string, so the states named in the RowsBean comment are matched with equals, not
             * with ==.
             */
            private String status;

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getStatus_text() {
                return status_text;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
