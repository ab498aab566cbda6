/*
 * Holds a response with a time string and one data object describing a device binding: the bind
 * time, the device name, device info text and an is_bind flag held as an int.
 */
package com.valmetec.module_my.module;

public class BateisBindBean {

    private DataBean data;
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * device_name : iPhone
         * is_bind : 1
         */

        private String bind_time;
        private String device_name;
        /**
         * is_bind is an int rather than a boolean, so test it by value; the sample shows 1, and an
         * int that is never set stays 0.
         */
        private int is_bind;
        private String device_info;

        public String getBind_time() {
            return bind_time;
        }

        public void setBind_time(String bind_time) {
            this.bind_time = bind_time;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public int getIs_bind() {
            return is_bind;
        }

        public void setIs_bind(int is_bind) {
            this.is_bind = is_bind;
        }

        public String getDevice_info() {
            return device_info;
        }

        public void setDevice_info(String device_info) {
            this.device_info = device_info;
        }
    }
}
