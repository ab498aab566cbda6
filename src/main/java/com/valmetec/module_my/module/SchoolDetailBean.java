/*
 * Holds one business-school article: code and msg, then a DataBean with int id and channel_id and
 * the title, image, author, content, createtime and views strings. Nothing is derived or checked,
 * so every field stays 0 or null until its setter runs.
 */
package com.valmetec.module_my.module;

/**
 * One business-school article.
 */
public class SchoolDetailBean {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        /**
         * An int, so a response without it leaves 0.
         */
        private int channel_id;
        private String title;
        private String image;
        private String author;
        /**
         * The article body kept as one string, with nothing here parsing or trimming it.
         */
        private String content;
        /**
         * A plain string that nothing here parses.
         */
        private String createtime;
        /**
         * The view count is text, unlike the int ids, so it needs parsing before any numeric use.
         */
        private String views;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(int channel_id) {
            this.channel_id = channel_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }
    }
}
