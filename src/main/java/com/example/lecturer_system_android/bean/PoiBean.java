package com.example.lecturer_system_android.bean;

/**
 * 高德输入提示的返回（tips[]：location 为 "经度,纬度"，name、address），与主办方模块的相同。
 */
public class PoiBean extends com.example.sponsor_system_android.bean.PoiBean {
}
