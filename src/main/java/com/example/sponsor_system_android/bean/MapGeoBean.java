/*
 * Maps the top level of a geocoding reply directly, because this service's JSON has no code, msg
 * or data wrapper; only each result's adcode is kept.
 */
package com.example.sponsor_system_android.bean;

import java.util.List;

/**
 * 地图接口的地理编码结果（geocode/geo，不带本应用的外层）。
 */
public class MapGeoBean {

    private List<GeocodesBean> geocodes;

    public List<GeocodesBean> getGeocodes() {
        return geocodes;
    }

    public static class GeocodesBean {

        private String adcode;

        public String getAdcode() {
            return adcode;
        }
    }
}
