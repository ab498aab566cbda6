package com.example.lecturer_system_android.bean;

/**
 * 取消、申诉的原因（data 的一项：en_name 为提交的值，content 为显示的文字），与主办方模块的相同。
 */
public class ReasonBean extends com.example.sponsor_system_android.bean.ReasonBean {
}
