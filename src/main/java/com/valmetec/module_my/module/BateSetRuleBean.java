/*
 * Maps the reply that holds the clap counter's rule text. code and msg report the outcome, and
 * data.rule_info holds the text as one string.
 */
package com.valmetec.module_my.module;

/**
 * Rule text of the clap counter.
 */
public class BateSetRuleBean {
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
         * rule_info is null if the key is missing, so guard it before showing it.
         */
        private String rule_info;

        public String getRule_info() {
            return rule_info;
        }

        public void setRule_info(String rule_info) {
            this.rule_info = rule_info;
        }
    }
}
