/*
 * Wraps the answer of a refund request as code, msg and a DataBean that echoes order_id and
 * refund_sn. It only stores and returns fields, so data is null until set.
 */
package com.valmetec.module_my.module;

/**
 * Answer of the refund requests (submit, withdraw, return shipping).
 */
public class RefundSubmitBean {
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
         * An int, while refund_sn is text; together they name the order and its refund request.
         */
        private int order_id;
        /**
         * The refund number as text, so compare it with equals.
         */
        private String refund_sn;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getRefund_sn() {
            return refund_sn;
        }

        public void setRefund_sn(String refund_sn) {
            this.refund_sn = refund_sn;
        }
    }
}
