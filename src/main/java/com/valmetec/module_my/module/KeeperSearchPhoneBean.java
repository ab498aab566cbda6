/*
 * Carries the result of a mobile search for one member: the code and msg envelope and a single
 * DataBean, not a list. When the server sends no data, getData() returns null, so check it before
 * reading userId.
 */
package com.valmetec.module_my.module;

/**
 * Member found by mobile when adding a keeper.
 */
public class KeeperSearchPhoneBean {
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
         * userId is the int that identifies the member. Its camelCase spelling differs from the
         * snake_case keys of other beans here, and it must be kept as it stands.
         */
        private int userId;
        private String avatar;
        private String truename;
        private String mobile;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
