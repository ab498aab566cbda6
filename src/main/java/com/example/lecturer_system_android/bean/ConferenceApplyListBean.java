package com.example.lecturer_system_android.bean;

/**
 * 会务的报名列表（/api/course_arrange/conferenceApplyList 的 data：count 各状态人数，data.list 一页报名），与主办方模块的相同。
 */
public class ConferenceApplyListBean extends com.example.sponsor_system_android.bean.ConferenceApplyListBean {
}
