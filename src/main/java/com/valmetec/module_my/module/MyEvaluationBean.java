/*
 * Wraps code and msg around a DataBean holding a single int, inserted, with plain getters and
 * setters and no logic.
 */
package com.valmetec.module_my.module;

/**
 * Answer of a comment submit.
 */
public class MyEvaluationBean {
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
         * An int, so it reads 0 both when unset and when 0 was set; the two cases look the same.
         */
        private int inserted;

        public int getInserted() {
            return inserted;
        }

        public void setInserted(int inserted) {
            this.inserted = inserted;
        }
    }
}
