/*
 * DataBean declares no fields, so whatever the answer's data holds is dropped when it is read.
 */
package com.valmetec.common.bean;

/**
 * Answer of an order action (cancel, confirm, delete); callers only check that it came.
 */
public class GoodsOrderCancelBean {

    public static class DataBean {
    }
}
