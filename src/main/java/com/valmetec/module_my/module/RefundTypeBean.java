/*
 * Holds the refund choices the server offers: code, msg, and a DataBean with two string lists,
 * reason and type. Each getter returns the list its setter stored, or null before that.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Refund reasons and types the server offers.
 */
public class RefundTypeBean {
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
         * RefundDetailBean.DataBean keeps a single reason and a single type string under the same
         * names.
         */
        private List<String> reason;
        /**
         * May be null or empty, so a caller that fills a picker from it must check first.
         */
        private List<String> type;

        public List<String> getReason() {
            return reason;
        }

        public void setReason(List<String> reason) {
            this.reason = reason;
        }

        public List<String> getType() {
            return type;
        }

        public void setType(List<String> type) {
            this.type = type;
        }
    }
}
