/*
 * Empty holder for the version-check data; nothing in it is parsed or read.
 */
package com.example.sponsor_system_android.bean;

/**
 * 版本检查（/api/common/version 的 data）；本模块没有读它的字段。
 */
public class Dadabean {

    public static class DataBean {
    }
}
