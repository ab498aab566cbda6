package com.example.lecturer_system_android.bean;

/**
 * 首次登录（/api/user/mobilelogin）的 data，与主办方模块的相同。
 */
public class FalstLoginBean extends com.example.sponsor_system_android.bean.FalstLoginBean {
}
