package com.example.lecturer_system_android.activity;

/**
 * 违规详情（extra id）：与主办方模块的违规详情是同一个页面（同一个接口 /api/course_arrange/violationsRecordDetail），可去申诉。
 */
public class ViolationDetailActivity extends com.example.sponsor_system_android.activity.ViolationDetailActivity {
}
