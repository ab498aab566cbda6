/*
 * Models one page of study-camp orders: an envelope with code and msg, a DataBean with total and
 * list, and one ListBean per order. Screens walk getData().getList() and branch on each row's
 * state. Getters return the stored references, so absent keys leave null for objects and 0 for
 * ints.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * One page of study-camp orders.
 */
public class CourseApplyListBean {
    /**
     * code and msg form the same envelope as the other responses in this package; as an int, code
     * reads 0 when the key is absent.
     */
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
         * state is a numeric string (10 unpaid, 14 done, 20 cancelled).
         */
        public static class ListBean {
            /**
             * id and study_id are two distinct ints that both default to 0 when missing, so keep
             * them apart when passing one on.
             */
            private int id;
            private int study_id;
            /**
             * Because state is a String, compare with "10".equals(state), which also copes with a
             * null state. CourseDeatilBean holds its order_state as an int instead.
             */
            private String state;
            private String orderno;
            private String study_name;
            private String recommend;
            /**
             * price is text, not a number: convert it with new BigDecimal(price) before adding or
             * comparing amounts.
             */
            private String price;
            private String study_img;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStudy_id() {
                return study_id;
            }

            public void setStudy_id(int study_id) {
                this.study_id = study_id;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public String getStudy_name() {
                return study_name;
            }

            public void setStudy_name(String study_name) {
                this.study_name = study_name;
            }

            public String getRecommend() {
                return recommend;
            }

            public void setRecommend(String recommend) {
                this.recommend = recommend;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getStudy_img() {
                return study_img;
            }

            public void setStudy_img(String study_img) {
                this.study_img = study_img;
            }
        }
    }
}
