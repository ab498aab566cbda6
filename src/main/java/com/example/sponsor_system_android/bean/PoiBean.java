/*
 * Maps an input-tips reply directly at the top level, without this app's wrapper; each tip gives a
 * location, name and address.
 */
package com.example.sponsor_system_android.bean;

import java.util.List;

/**
 * 地图接口的输入提示（assistant/inputtips，不带本应用的外层）。
 */
public class PoiBean {

    private List<TipsBean> tips;

    public List<TipsBean> getTips() {
        return tips;
    }

    /**
     * location 是 "经度,纬度"；没有时接口给空数组，所以三项都按 Object 读
     */
    public static class TipsBean {

        /**
         * A caller must check for a String before splitting; for example, "116.4,39.9" splits at
         * the comma into longitude 116.4 and latitude 39.9.
         */
        private Object location;
        private Object name;
        private Object address;

        public Object getLocation() {
            return location;
        }

        public Object getName() {
            return name;
        }

        public Object getAddress() {
            return address;
        }
    }
}
