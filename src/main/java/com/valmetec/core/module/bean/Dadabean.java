/*
 * Read-only shape of the version-check answer: the outer object only wraps data, and each field
 * has a getter but no setter, so values come from whatever fills the object.
 */
package com.valmetec.core.module.bean;

/**
 * Answer of the version check (MainService.getHomeData): the newest version and where to get it.
 */
public class Dadabean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String version_name;
        /**
         * Numeric fields left absent read as 0, string fields as null.
         */
        private int version_code;
        private int is_update;
        private int is_force;
        private String download_url;
        private String content;

        public String getVersion_name() {
            return version_name;
        }

        public int getVersion_code() {
            return version_code;
        }

        public int getIs_update() {
            return is_update;
        }

        public int getIs_force() {
            return is_force;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getContent() {
            return content;
        }
    }
}
