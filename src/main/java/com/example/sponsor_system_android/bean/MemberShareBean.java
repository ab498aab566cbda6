package com.example.sponsor_system_android.bean;

/**
 * 会务分享的内容（/api/user/share 的 data），交给 ShareBottomDialoUtils，形同 common 的 GsonGoodShareBean。
 */
public class MemberShareBean extends com.valmetec.common.bean.GsonGoodShareBean {
}
