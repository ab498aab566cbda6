package com.example.lecturer_system_android.bean;

/**
 * 小程序码（api/userauth/createWeChatQrCodeNew 的 data：imgPath），同 common 的 WeChatCodeBean。
 */
public class WeChatCodeBean extends com.valmetec.common.bean.WeChatCodeBean {
}
