/*
 * Models the old home page as a list of floors. Each DataBeanX describes one floor by its key,
 * icon, title, label, model id, data id and link, and it carries its item list. Each nested
 * DataBean is one item. An item mixes server fields with three fields filled in later, so one bean
 * holds both parsed data and display state. Nothing here checks or acts on key.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * The floors of the old home page (HomeApi.home_model); the answer is a list of DataBeanX.
 */
public class HomeBean {

    /**
     * One floor: key names its kind (GG notices, JS lecturers, ZBF, KC courses, SP goods, HW meetings,
     * NS school, GGW carousel, JG recommendations); data holds its items.
     */
    public static class DataBeanX {
        /**
         * A plain string with no validation, so a key outside the listed kinds passes through
         * unchanged, and it is null when the server omits it.
         */
        private String key;
        private String model_icon;
        private String name;
        private String page_label;
        /**
         * model_id reads 0 when absent; data_id and link are strings and stay null when absent.
         */
        private int model_id;
        private String data_id;
        private String link;
        /**
         * Returned as the stored reference; it is null, not empty, when the floor carries no
         * items.
         */
        private List<DataBean> data;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getModel_icon() {
            return model_icon;
        }

        public void setModel_icon(String model_icon) {
            this.model_icon = model_icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPage_label() {
            return page_label;
        }

        public void setPage_label(String page_label) {
            this.page_label = page_label;
        }

        public int getModel_id() {
            return model_id;
        }

        public void setModel_id(int model_id) {
            this.model_id = model_id;
        }

        public String getData_id() {
            return data_id;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One item of a floor. desc is HTML. noticeBean, needMargin and needRightMargin are set by the
         * screen, not sent by the server.
         */
        public static class DataBean {
            /**
             * Reads 0 when the server omits it.
             */
            private int id;
            private String name;
            private String image;
            /**
             * Holds markup, so showing it as plain text would also show its tags; an HTML renderer
             * is needed.
             */
            private String desc;
            /**
             * look and evaluate are ints that read 0 when the server omits them.
             */
            private int look;
            private int evaluate;
            private String link;
            /**
             * A list of plain strings, not notice objects; it stays null until a setter fills it.
             */
            private List<String> noticeBean;
            /**
             * Both flags start false and change only through their setters.
             */
            private boolean needMargin;
            private boolean needRightMargin;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getLook() {
                return look;
            }

            public void setLook(int look) {
                this.look = look;
            }

            public int getEvaluate() {
                return evaluate;
            }

            public void setEvaluate(int evaluate) {
                this.evaluate = evaluate;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public List<String> getNoticeBean() {
                return noticeBean;
            }

            public void setNoticeBean(List<String> noticeBean) {
                this.noticeBean = noticeBean;
            }

            public boolean isNeedMargin() {
                return needMargin;
            }

            public void setNeedMargin(boolean needMargin) {
                this.needMargin = needMargin;
            }

            public boolean isNeedRightMargin() {
                return needRightMargin;
            }

            public void setNeedRightMargin(boolean needRightMargin) {
                this.needRightMargin = needRightMargin;
            }
        }
    }
}
