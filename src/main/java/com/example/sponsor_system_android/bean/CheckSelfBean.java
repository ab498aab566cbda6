/*
 * Holds the result of the license lookup that the wgk application form runs when no license image
 * was uploaded.
 */
package com.example.sponsor_system_android.bean;

/**
 * 武馆课：授课人在所选地区是否已有执照（/api/wgkconference/checkSelfLicense 的 data）。
 */
public class CheckSelfBean {

    /**
     * status 为 1 时已有执照，license_image 是已认证的执照图片
     */
    public static class DataBean {

        /**
         * It defaults to 0 when absent, and the form treats any value other than 1 as no license.
         */
        private int status;
        private String license_image;

        public int getStatus() {
            return status;
        }

        public String getLicense_image() {
            return license_image;
        }
    }
}
