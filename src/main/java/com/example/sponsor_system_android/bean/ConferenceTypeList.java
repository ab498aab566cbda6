/*
 * One course type entry; the response data is a bare list of these with no wrapper object.
 */
package com.example.sponsor_system_android.bean;

/**
 * 课程类型（/api/course_sponsor/conferenceTypeList 的 data 是 DataBean 的列表）。
 */
public class ConferenceTypeList {

    /**
     * field 是查询用的类型值，name 是显示的名称
     */
    public static class DataBean {

        /**
         * Only this value identifies the type to the server; name is for display only.
         */
        private String field;
        private String name;

        public String getField() {
            return field;
        }

        public String getName() {
            return name;
        }
    }
}
