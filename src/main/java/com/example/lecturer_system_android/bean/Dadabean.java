package com.example.lecturer_system_android.bean;

/**
 * 版本检查（/api/common/version）的 data，与主办方模块的相同。
 */
public class Dadabean extends com.example.sponsor_system_android.bean.Dadabean {
}
