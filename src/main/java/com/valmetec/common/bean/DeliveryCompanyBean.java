/*
 * One read-only express company: id identifies it and name is the text shown in the company list.
 */
package com.valmetec.common.bean;

/**
 * Express company entry; the return-shipping form lists the names.
 */
public class DeliveryCompanyBean {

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
