/*
 * Maps a sponsor's check-in venue list. data is a JSON array, so it becomes a List of DataBean,
 * one per venue with ids, name, phone, address detail, status and coordinates.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Check-in venues of a sponsor.
 */
public class CheckAddressBean {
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

    /**
     * status "1" enabled, "0" disabled; coordinates come as text.
     */
    public static class DataBean {
        /**
         * id and sponsor_id are ints, and absent keys read as 0.
         */
        private int id;
        private int sponsor_id;
        private String name;
        private String mobile;
        private String detail;
        /**
         * status is a string here, so compare with "1".equals(status) rather than ==. The checker
         * bean uses an int for its status instead.
         */
        private String status;
        /**
         * latitude and longitude need Double.parseDouble before numeric use. For example, "31.23"
         * becomes 31.23, but null throws NullPointerException and blank text throws
         * NumberFormatException, so check them first.
         */
        private String latitude;
        private String longitude;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSponsor_id() {
            return sponsor_id;
        }

        public void setSponsor_id(int sponsor_id) {
            this.sponsor_id = sponsor_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
