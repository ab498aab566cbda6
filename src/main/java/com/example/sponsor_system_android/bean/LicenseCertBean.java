/*
 * Carries the saved license image back after certification; that one field is all that is read
 * from the response.
 */
package com.example.sponsor_system_android.bean;

/**
 * 武馆课：上传执照认证的结果（/api/wgkconference/licenseCert 的 data）。
 */
public class LicenseCertBean {

    /**
     * license_image 是认证后保存的执照图片
     */
    public static class DataBean {

        private String license_image;

        public String getLicense_image() {
            return license_image;
        }
    }
}
