package com.example.sponsor_system_android.bean;

/**
 * 小程序码，同 common 的 WeChatCodeBean。
 */
public class WeChatCodeBean extends com.valmetec.common.bean.WeChatCodeBean {
}
