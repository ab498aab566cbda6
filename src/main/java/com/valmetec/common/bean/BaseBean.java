/*
 * Empty payload: DataBean declares no fields, so nothing in the answer's data is kept.
 */
package com.valmetec.common.bean;

/**
 * Answer with no data the caller reads; only used as a type argument of the response.
 */
public class BaseBean {

    public static class DataBean {
    }
}
