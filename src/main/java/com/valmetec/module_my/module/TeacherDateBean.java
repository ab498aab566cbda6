/*
 * Carries the calendar days that have conferences as a flat list of day and nums pairs under the
 * code, msg and data envelope. Both values are text, so a caller that compares dates or adds up
 * counts must parse them first. An absent list is null, not empty.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Days of the calendar that have conferences.
 */
public class TeacherDateBean {
    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String day;
        private String nums;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }
    }
}
