/*
 * Carries one goods category's numeric id and name in the nested DataBean; the outer class holds
 * no fields.
 */
package com.project.module_shop.bean;

/**
 * Goods category (one tab of the shop home page).
 */
public class GoodTypeBean {

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
