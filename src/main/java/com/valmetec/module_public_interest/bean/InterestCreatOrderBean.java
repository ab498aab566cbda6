/*
 * Carries the order number the server returns for a newly created donation order.
 */
package com.valmetec.module_public_interest.bean;

/**
 * The donation order made before paying (PublicInterestService.getCreatOorder).
 */
public class InterestCreatOrderBean {

    public static class DataBean {
        private String order_sn;

        public String getOrder_sn() {
            return order_sn;
        }
    }
}
