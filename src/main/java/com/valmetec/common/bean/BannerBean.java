/*
 * One banner slide: image is what the slide shows, title its text, and the remaining fields decide
 * what a tap does.
 */
package com.valmetec.common.bean;

/**
 * Banner of a page (/api/common/banner?label=...); page_label and data_id say what a tap opens, link is a web or mini program path.
 */
public class BannerBean {

    public static class DataBean {

        private int id;
        private String title;
        private String image;
        private String page_label;
        /**
         * data_id is kept as a String, so a caller that needs a number must parse it and cope with
         * null or a blank value.
         */
        private String data_id;
        private String link;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getPage_label() {
            return page_label;
        }

        public String getData_id() {
            return data_id;
        }

        public String getLink() {
            return link;
        }
    }
}
