package com.example.lecturer_system_android.bean;

/**
 * 没有内容的返回（data 为空对象），同 common 的 BaseBean。
 */
public class BaseBean extends com.valmetec.common.bean.BaseBean {
}
