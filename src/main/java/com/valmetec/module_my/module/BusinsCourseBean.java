/*
 * Maps the business course reply. Its data is a JSON array rather than an object, so it becomes a
 * List of DataBean. code and msg report the outcome.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Business courses the user's coupons unlock.
 */
public class BusinsCourseBean {
    private int code;
    private String msg;
    /**
     * data is null when the reply omits the array, and a declared type that differs from the JSON
     * shape would make parsing fail.
     */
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

    /**
     * is_have 1 means a coupon activated the course; date is then its end date.
     */
    public static class DataBean {
        private int id;
        private String image;
        private String name;
        /**
         * is_have is an int, so a missing key reads as 0. Only the value 1 marks an activated
         * course.
         */
        private int is_have;
        /**
         * date stays a string, so compare dates only after parsing them.
         */
        private String date;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIs_have() {
            return is_have;
        }

        public void setIs_have(int is_have) {
            this.is_have = is_have;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
