/*
 * Single-value response bean; freight_fee is a double, so the amount is held as a binary
 * floating-point value.
 */
package com.project.module_shop.bean;

/**
 * Freight of an order for the chosen delivery region.
 */
public class FreightBean {

    public static class DataBean {
        private double freight_fee;

        public double getFreight_fee() {
            return freight_fee;
        }
    }
}
