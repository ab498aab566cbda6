/*
 * Returns the order created for a gift bag as DataBean.order, which holds the order number as text
 * and the numeric goods order id.
 */
package com.project.module_shop.bean;

/**
 * Gift bag order just placed.
 */
public class GoodsGiftBagOrderBean {

    public static class DataBean {
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {
            private String order_sn;
            private int goods_order_id;

            public String getOrder_sn() {
                return order_sn;
            }

            public int getGoods_order_id() {
                return goods_order_id;
            }
        }
    }
}
