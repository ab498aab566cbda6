package com.example.lecturer_system_android.bean;

/**
 * 会务详情（/api/conference/detail 的 data），与主办方模块的 MemberDetailBean 相同（DataBean、rankListBean、LecturerBean 都是它的）。
 */
public class MemberDetailBean extends com.example.sponsor_system_android.bean.MemberDetailBean {
}
