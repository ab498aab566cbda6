package com.example.lecturer_system_android.bean;

/**
 * 课程类型（/api/course_lecturer/conferenceTypeList 的 data 的一项：field 为类型值，name 为名称），与主办方模块的相同。
 */
public class ConferenceTypeList extends com.example.sponsor_system_android.bean.ConferenceTypeList {
}
