/*
 * Empty holder for the first-login data; none of the response fields are kept.
 */
package com.example.sponsor_system_android.bean;

/**
 * 首次登录（/api/user/mobilelogin 的 data）；本模块没有读它的字段。
 */
public class FalstLoginBean {

    public static class DataBean {
    }
}
