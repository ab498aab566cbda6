package com.example.sponsor_system_android.bean;

/**
 * 用户中心信息，同 common 的 UserInfoBean。
 */
public class UserInfoBean extends com.valmetec.common.bean.UserInfoBean {
}
