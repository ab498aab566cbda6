/*
 * Maps the reply with today's clap figures: day_target comes as text, while day_time_total is an
 * int.
 */
package com.valmetec.module_my.module;

/**
 * Today's clap target and total.
 */
public class BateHomeDataBean {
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
         * Comparing progress with the target needs day_target parsed first. For example, a target
         * of "500" and a total of 320 would leave 180 to go.
         */
        private String day_target;
        private int day_time_total;

        public String getDay_target() {
            return day_target;
        }

        public void setDay_target(String day_target) {
            this.day_target = day_target;
        }

        public int getDay_time_total() {
            return day_time_total;
        }

        public void setDay_time_total(int day_time_total) {
            this.day_time_total = day_time_total;
        }
    }
}
