/*
 * Holds a response envelope with an integer code, a message, a time string and a list of entries.
 * Each entry gives an image link and a QR link, plus the image size and the QR code's size and
 * offsets as ints.
 */
package com.valmetec.module_my.module;

import java.util.List;

public class AddNewPeopleBean {

    /**
     * code : 200
     * msg : 请求成功
     */

    private int code;
    private String msg;
    private String time;
    /**
     * data stays null until setData is called, so check it before iterating.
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it affect this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * here too.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry per image; every int field not yet set stays 0, so 0 cannot be told apart from a
     * missing size or offset.
     */
    public static class DataBean {
        /**
         * img_with : 239
         * img_height : 249
         * qr_with : 35
         * qr_height : 35
         * qr_position_x : 282
         * qr_position_y : 355
         */

        private String qr_link;
        private String img_link;
        /**
         * Sizes and offsets are plain ints with no unit or scaling applied here, so they hold only
         * whole numbers.
         */
        private int img_with;
        private int img_height;
        private int qr_with;
        private int qr_height;
        private int qr_position_x;
        private int qr_position_y;

        public String getQr_link() {
            return qr_link;
        }

        public void setQr_link(String qr_link) {
            this.qr_link = qr_link;
        }

        public String getImg_link() {
            return img_link;
        }

        public void setImg_link(String img_link) {
            this.img_link = img_link;
        }

        public int getImg_with() {
            return img_with;
        }

        public void setImg_with(int img_with) {
            this.img_with = img_with;
        }

        public int getImg_height() {
            return img_height;
        }

        public void setImg_height(int img_height) {
            this.img_height = img_height;
        }

        public int getQr_with() {
            return qr_with;
        }

        public void setQr_with(int qr_with) {
            this.qr_with = qr_with;
        }

        public int getQr_height() {
            return qr_height;
        }

        public void setQr_height(int qr_height) {
            this.qr_height = qr_height;
        }

        public int getQr_position_x() {
            return qr_position_x;
        }

        public void setQr_position_x(int qr_position_x) {
            this.qr_position_x = qr_position_x;
        }

        public int getQr_position_y() {
            return qr_position_y;
        }

        public void setQr_position_y(int qr_position_y) {
            this.qr_position_y = qr_position_y;
        }
    }
}
