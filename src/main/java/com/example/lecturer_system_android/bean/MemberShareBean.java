package com.example.lecturer_system_android.bean;

/**
 * 会务的分享配置（/api/user/share 的 data），同 common 的 GsonGoodShareBean。
 */
public class MemberShareBean extends com.valmetec.common.bean.GsonGoodShareBean {
}
