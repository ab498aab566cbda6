/*
 * Gives the created order's number as text and its id as an int, both in the nested DataBean.
 */
package com.project.module_shop.bean;

/**
 * Goods or certificate order just placed.
 */
public class GoodsOrderBean {

    public static class DataBean {
        private String order_no;
        private int order_id;

        public String getOrder_no() {
            return order_no;
        }

        public int getOrder_id() {
            return order_id;
        }
    }
}
