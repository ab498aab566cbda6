/*
 * Carries the result of placing an order: a DataBean holding an OrderInfoBean with the order
 * number, camp name and price, each stored and returned unchanged.
 */
package com.valmetec.module_home.module.bean;

/**
 * Order placed for a study camp (HomeApi.course_order).
 */
public class SutydCourseOrserBean {

    /**
     * order_info carries the order number and what the pay screen shows.
     */
    public static class DataBean {
        /**
         * Null until set, so getOrder_info().getOrderno() throws a NullPointerException on a
         * DataBean whose order_info was never filled.
         */
        private OrderInfoBean order_info;

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        public static class OrderInfoBean {
            private String orderno;
            private String study_name;
            /**
             * A String, like the price in StudyDeatilBean, with no format check here.
             */
            private String price;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
