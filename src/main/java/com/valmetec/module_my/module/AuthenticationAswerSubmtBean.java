/*
 * Reads the server's reply to an exam submit: code and msg give the outcome, and data carries the
 * result. data stays null when the reply has no data object, so check it before reading the score.
 */
package com.valmetec.module_my.module;

/**
 * Answer of an exam submit.
 */
public class AuthenticationAswerSubmtBean {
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
        private String score;
        /**
         * is_pass is an int, so a reply that omits it reads as 0. score beside it is text and
         * needs parsing before any comparison.
         */
        private int is_pass;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getIs_pass() {
            return is_pass;
        }

        public void setIs_pass(int is_pass) {
            this.is_pass = is_pass;
        }
    }
}
