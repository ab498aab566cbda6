package com.valmetec.common.bean;

/**
 * Express company entry; only used as a type argument of the response.
 */
public class DeliveryCompanyBean {

    public static class DataBean {
    }
}
