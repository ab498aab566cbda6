package com.example.lecturer_system_android.bean;

/**
 * 高德地理编码的返回（geocodes[].adcode），与主办方模块的相同。
 */
public class MapGeoBean extends com.example.sponsor_system_android.bean.MapGeoBean {
}
