package com.example.sponsor_system_android.bean;

/**
 * 分享方式和分享内容，同 common 的 GsonGoodShareBean。
 */
public class GsonGoodShareBean extends com.valmetec.common.bean.GsonGoodShareBean {
}
