/*
 * Models a pay answer whose DataBean declares no fields, so a reader keeps no content from it.
 */
package com.valmetec.common.bean;

/**
 * Answer of a pay request (bank card); callers only check that it came.
 */
public class PayOrderBean {

    public static class DataBean {
    }
}
