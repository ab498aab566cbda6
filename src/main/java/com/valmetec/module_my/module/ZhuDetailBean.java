/*
 * Carries the user's sponsor profile as a single record, not a list, inside the code, msg and data
 * envelope. data is null when never set, so callers must check it before reading any field.
 */
package com.valmetec.module_my.module;

/**
 * The sponsor profile of the user.
 */
public class ZhuDetailBean {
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
        private int id;
        private String type;
        /**
         * type and status are text rather than ints, so comparisons must use equals, not ==.
         */
        private String status;
        /**
         * full_name and truename are stored separately; nothing here derives one from the other.
         */
        private String full_name;
        private String truename;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }
    }
}
