package com.example.lecturer_system_android.bean;

/**
 * 违规申诉的处理状态（/api/course_arrange/violationsStatus 的 data：status 0 处理中、1 通过、2 未通过），与主办方模块的相同。
 */
public class ViolationAppeal extends com.example.sponsor_system_android.bean.ViolationAppeal {
}
