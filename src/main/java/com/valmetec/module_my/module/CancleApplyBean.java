/*
 * Maps the reply to a registration cancel. code and msg report the outcome, and data.order_sn
 * names the affected order as text.
 */
package com.valmetec.module_my.module;

/**
 * Answer of a registration cancel.
 */
public class CancleApplyBean {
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
         * This has the same shape as the form submit reply's data but is kept as its own class.
         */
        private String order_sn;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }
    }
}
