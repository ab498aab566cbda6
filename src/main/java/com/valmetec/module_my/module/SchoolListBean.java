/*
 * Holds one page of business-school articles as a three-level tree: the outer object carries code
 * and msg beside data, data carries a total and the page's list, and each list entry describes one
 * article. Nothing here validates or derives a value. Every getter returns the stored reference
 * and every setter overwrites it, so a caller that changes a returned list changes the bean's own
 * list.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * One page of business-school articles of a channel.
 */
public class SchoolListBean {
    /**
     * Status number of the response; the class gives no value a meaning, and a field that was
     * never set reads 0.
     */
    private int code;
    private String msg;
    /**
     * Null until set, so callers must check it before reaching total or list.
     */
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
        /**
         * Stored apart from list, and nothing here keeps it equal to list.size().
         */
        private int total;
        /**
         * Kept by reference, not copied; null when never set, which differs from an empty page.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One article; its int fields read 0 and its text fields null when absent.
         */
        public static class ListBean {
            private int id;
            private int channel_id;
            private String title;
            private String image;
            private String description;
            /**
             * createtime and views are both text, not numbers, so date math or counting needs
             * parsing by the caller.
             */
            private String createtime;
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

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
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
}
