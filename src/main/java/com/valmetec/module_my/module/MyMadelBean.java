/*
 * Wraps code and msg around a DataBean with two int counters and a list of RowsBean badges. Each
 * row carries an is_get int, two image strings named image and unlit_image, and a get_time string.
 * All members are plain stored values with no logic, and object fields read null until set.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * One page of badges and how many the user holds.
 */
public class MyMadelBean {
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
        /**
         * Because this field is named getTotal, its getter is getGetTotal(); the plain getTotal()
         * method returns the separate total field, so the two must not be mixed up when reading.
         */
        private int getTotal;
        private int total;
        private List<RowsBean> rows;

        public int getGetTotal() {
            return getTotal;
        }

        public void setGetTotal(int getTotal) {
            this.getTotal = getTotal;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {
            private String id;
            private String name;
            private String sub_title;
            /**
             * An int, so an unset row reads 0; nothing here checks which values are allowed.
             */
            private int is_get;
            private String image;
            /**
             * Stored alongside image; neither getter looks at is_get, so choosing which image to
             * show is left to the caller.
             */
            private String unlit_image;
            /**
             * Text, not a parsed date; null if never set.
             */
            private String get_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSub_title() {
                return sub_title;
            }

            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }

            public int getIs_get() {
                return is_get;
            }

            public void setIs_get(int is_get) {
                this.is_get = is_get;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getUnlit_image() {
                return unlit_image;
            }

            public void setUnlit_image(String unlit_image) {
                this.unlit_image = unlit_image;
            }

            public String getGet_time() {
                return get_time;
            }

            public void setGet_time(String get_time) {
                this.get_time = get_time;
            }
        }
    }
}
