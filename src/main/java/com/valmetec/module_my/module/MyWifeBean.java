/*
 * Wraps the spouse code response as code, msg and a DataBean whose only field is the string
 * qcode_path. The getters return what the setters stored, so data and qcode_path stay null until
 * set.
 */
package com.valmetec.module_my.module;

/**
 * The user's spouse code.
 */
public class MyWifeBean {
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
         * The whole payload is this one string, so a caller must null-check both data and this
         * field before using it.
         */
        private String qcode_path;

        public String getQcode_path() {
            return qcode_path;
        }

        public void setQcode_path(String qcode_path) {
            this.qcode_path = qcode_path;
        }
    }
}
