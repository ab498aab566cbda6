package com.example.sponsor_system_android.bean;

/**
 * 手机号登录的结果，同 common 的 LoginInfoBean。
 */
public class LoginInfoBean extends com.valmetec.common.bean.LoginInfoBean {
}
