/*
 * Wraps code and msg around a DataBean that holds a total and a list of DataBeans rows, each a
 * purchase with a time, title, type name and price. Because both the outer envelope and DataBean
 * name their member data, reaching the rows takes getData().getData().
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * One page of public-welfare purchases.
 */
public class MyIntersetHistoryBean {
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
        private int total;
        /**
         * Named data like the envelope's own field, so the outer getData returns a DataBean and
         * this one returns the row list; the element type is DataBeans, a class distinct from
         * DataBean.
         */
        private List<DataBeans> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBeans> getData() {
            return data;
        }

        public void setData(List<DataBeans> data) {
            this.data = data;
        }

        public static class DataBeans {
            private String create_time;
            private String title;
            private String type_name;
            /**
             * The price is a string, not a number, so sums or comparisons need parsing by the
             * caller.
             */
            private String price;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
