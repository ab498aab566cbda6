/*
 * Holds the coupon types used as tabs: code, msg, and a DataBean with a list of ListBean, each an
 * int roll_type and a name. Each getter returns what its setter stored, or null before that.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Coupon types shown as tabs on the coupon screen.
 */
public class RoolTypeBean {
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
         * There is no total, so this one response carries every type.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Shares its name and int type with roll_type in MyRoolList.ListBean and
             * RoolCenterList.ListBean.
             */
            private int roll_type;
            /**
             * Display text of the type; null if the response leaves it out.
             */
            private String name;

            public int getRoll_type() {
                return roll_type;
            }

            public void setRoll_type(int roll_type) {
                this.roll_type = roll_type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
