/*
 * Models one page of a warehouse's keepers: the envelope, a DataBean with total and list, and a
 * ListBean per keeper with id, name, mobile, avatar and a status int. The rows share userId,
 * truename, mobile and avatar with KeeperSearchPhoneBean.DataBean. A searched member can therefore
 * fill the list layout once those four fields are copied across.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * One page of the warehouse's keepers.
 */
public class KeeperUserListBean {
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
         * total is set apart from list, so check list for null before using its size.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * status 1 enabled.
         */
        public static class ListBean {
            /**
             * userId is the int key of a keeper row and reads 0 when absent.
             */
            private int userId;
            private String truename;
            private String mobile;
            private String avatar;
            /**
             * status is an int; any value besides the documented one is stored as is, and a
             * missing key reads 0.
             */
            private int status;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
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

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
