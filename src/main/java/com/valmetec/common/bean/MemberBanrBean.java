/*
 * Describes one banner item: an image to show, plus a web url and path fields for what a tap
 * opens. The outer class holds no fields; only DataBean carries data, and it offers getters only.
 */
package com.valmetec.common.bean;

/**
 * Banner of the conference page (/api/homepage/banner); path_type and path_params_* say what a tap opens.
 */
public class MemberBanrBean {

    public static class DataBean {

        private String image;
        private String url;
        private String path;
        /**
         * This is a primitive int, so an absent value reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        private int path_type;
        private String path_name;
        /**
         * All path_params_* values are text, even the id-like ones, so a caller that needs numbers
         * must parse them.
         */
        private String path_params_id;
        private String path_params_name;
        private String path_params_study_id;
        private String path_params_course_id;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public String getPath() {
            return path;
        }

        public int getPath_type() {
            return path_type;
        }

        public String getPath_name() {
            return path_name;
        }

        public String getPath_params_id() {
            return path_params_id;
        }

        public String getPath_params_name() {
            return path_params_name;
        }

        public String getPath_params_study_id() {
            return path_params_study_id;
        }

        public String getPath_params_course_id() {
            return path_params_course_id;
        }
    }
}
