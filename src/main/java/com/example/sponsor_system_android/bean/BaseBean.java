package com.example.sponsor_system_android.bean;

/**
 * 没有数据的返回（data 为 DataBean 或其列表），同 common 的 BaseBean。
 */
public class BaseBean extends com.valmetec.common.bean.BaseBean {
}
