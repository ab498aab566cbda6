package com.example.lecturer_system_android.bean;

/**
 * 一条报名的详情（/api/course_arrange/conferenceApplyDetail 的 data：orderData、user_data），与主办方模块的相同。
 */
public class ConferenceApplyDetailBean extends com.example.sponsor_system_android.bean.ConferenceApplyDetailBean {
}
