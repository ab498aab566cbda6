/*
 * Describes the owner of a scanned spouse code. The outer object carries code and msg, and
 * DataBean carries the owner's invite_code, avatar and truename, all as strings. No method does
 * more than store or return a field, and each field stays null until its setter runs.
 */
package com.valmetec.module_my.module;

/**
 * Owner of a scanned spouse code.
 */
public class MyWifeCodeBean {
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
         * Kept as a String, so leading zeros and letters survive and it should be compared with
         * equals rather than as a number.
         */
        private String invite_code;
        private String avatar;
        /**
         * Null when the response leaves it out; a caller that shows it needs a fallback.
         */
        private String truename;

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }
    }
}
