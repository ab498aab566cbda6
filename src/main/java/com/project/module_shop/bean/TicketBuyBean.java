/*
 * Returns the created coupon order inside DataBean.order; the id and the order number are both
 * strings, so id needs parsing before it is used as a number.
 */
package com.project.module_shop.bean;

/**
 * Coupon order just placed; the order id comes as a string.
 */
public class TicketBuyBean {

    public static class DataBean {
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {
            private String id;
            private String order_sn;

            public String getId() {
                return id;
            }

            public String getOrder_sn() {
                return order_sn;
            }
        }
    }
}
