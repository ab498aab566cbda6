/*
 * Models one page of notices. DataBean pairs the page's RowsBean entries with the count of all
 * notices. Each row repeats the detail bean's fields except the HTML body, so the body is only
 * available from NoticeDetailBean.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * One page of notices (HomeApi.home_notice_list).
 */
public class NoticeListBean {

    /**
     * rows holds the notices of the requested page.
     */
    public static class DataBean {
        /**
         * Null rather than empty until set, and returned without copying.
         */
        private List<RowsBean> rows;
        /**
         * Counts all notices and reads 0 when unset; at 15 rows a page, a total of 31 spans three
         * pages, and the last holds 1 row.
         */
        private int total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RowsBean {
            private int id;
            private String title;
            private String description;
            private String image;
            /**
             * Kept as text; it is not parsed into a date here.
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

            public String getPublishtime_text() {
                return publishtime_text;
            }

            public void setPublishtime_text(String publishtime_text) {
                this.publishtime_text = publishtime_text;
            }
        }
    }
}
