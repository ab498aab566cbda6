package com.example.lecturer_system_android.activity;

/**
 * 违规申诉（extra id）：选原因、填说明、传最多 5 张图后提交；与主办方模块的申诉页是同一个页面（同一组接口 /api/course_arrange/violations*）。
 */
public class ViolationAppealActivity extends com.example.sponsor_system_android.activity.ViolationAppealActivity {
}
