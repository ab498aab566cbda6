/*
 * Carries the business-school channels, each only an id and a name, inside the code, msg and data
 * envelope. Here data is a plain list rather than a paged object with a total, so its size is the
 * whole count, and an absent list is null rather than empty.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Channels of the business school.
 */
public class SchoolTypeBean {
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
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
