package com.example.lecturer_system_android.bean;

/**
 * 各国家和地区的电话区号（/api/user/telCode 的 data），同 common 的 CityPhoneBean。
 */
public class CityPhoneBean extends com.valmetec.common.bean.CityPhoneBean {
}
