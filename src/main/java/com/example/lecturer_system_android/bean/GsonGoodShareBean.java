package com.example.lecturer_system_android.bean;

/**
 * 分享配置，同 common 的 GsonGoodShareBean（share_config 为各分享渠道的图标和名称）。
 */
public class GsonGoodShareBean extends com.valmetec.common.bean.GsonGoodShareBean {
}
