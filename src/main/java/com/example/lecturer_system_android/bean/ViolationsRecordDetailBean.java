package com.example.lecturer_system_android.bean;

/**
 * 一条违规记录（/api/course_arrange/violationsRecordDetail 的 data：content、createtime、status），与主办方模块的相同。
 */
public class ViolationsRecordDetailBean extends com.example.sponsor_system_android.bean.ViolationsRecordDetailBean {
}
