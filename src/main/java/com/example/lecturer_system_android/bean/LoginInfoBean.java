package com.example.lecturer_system_android.bean;

/**
 * 登录（/api/user/mobilelogin）的 data，同 common 的 LoginInfoBean。
 */
public class LoginInfoBean extends com.valmetec.common.bean.LoginInfoBean {
}
