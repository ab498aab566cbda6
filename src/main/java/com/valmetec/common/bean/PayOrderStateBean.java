/*
 * Reads an order's pay state from two int fields in DataBean, with getters only. If either value
 * is never filled it reads 0, the unpaid value.
 */
package com.valmetec.common.bean;

/**
 * Pay state of an order: status/pay_state 1 when paid, 0 unpaid.
 */
public class PayOrderStateBean {

    public static class DataBean {

        private int pay_state;
        private int status;

        public int getPay_state() {
            return pay_state;
        }

        public int getStatus() {
            return status;
        }
    }
}
