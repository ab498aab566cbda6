package com.example.sponsor_system_android.bean;

/**
 * 国家和地区的手机区号，同 common 的 CityPhoneBean。
 */
public class CityPhoneBean extends com.valmetec.common.bean.CityPhoneBean {
}
