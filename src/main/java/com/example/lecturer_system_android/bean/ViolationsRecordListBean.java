package com.example.lecturer_system_android.bean;

/**
 * 违规记录列表（/api/course_arrange/violationsRecordList 的 data），与主办方模块的相同。
 */
public class ViolationsRecordListBean extends com.example.sponsor_system_android.bean.ViolationsRecordListBean {
}
