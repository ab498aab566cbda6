/*
 * Holds one notice for its detail view inside DataBean: id, title, short description, image, HTML
 * body and publish-time text. The outer class has no fields of its own, and only DataBean carries
 * data.
 */
package com.valmetec.module_home.module.bean;

/**
 * One notice (HomeApi.home_notice_detail).
 */
public class NoticeDetailBean {

    /**
     * content is the notice body as HTML.
     */
    public static class DataBean {
        /**
         * Reads 0 when unset.
         */
        private int id;
        private String title;
        private String description;
        private String image;
        /**
         * Null when absent, like every String field here, so it needs a check before rendering.
         */
        private String content;
        /**
         * Kept as a string; nothing here parses it into a date.
         */
        private String publishtime_text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPublishtime_text() {
            return publishtime_text;
        }

        public void setPublishtime_text(String publishtime_text) {
            this.publishtime_text = publishtime_text;
        }
    }
}
