/*
 * Read-only: nothing in the class sets the three strings, so each holds what the answer sent, or
 * null when it sent none.
 */
package com.valmetec.common.bean;

/**
 * Upload answer: url is the stored path, full_path the whole URL, z_url the made picture's URL.
 */
public class ImageLoadBean {

    public static class DataBean {

        private String url;
        private String full_path;
        private String z_url;

        public String getUrl() {
            return url;
        }

        public String getFull_path() {
            return full_path;
        }

        public String getZ_url() {
            return z_url;
        }
    }
}
