/*
 * Read-only model of one page of the lecturer's conference list. The outer class holds no state
 * and only nests DataBean, whose list holds ListBean rows, each with an optional SponsorBean
 * contact. Every field is private with a getter and has no setter or constructor. Values therefore
 * stay at Java defaults (null for strings and lists, 0 for ints) unless filled reflectively from
 * the response JSON, whose snake_case keys the field names mirror.
 */
package com.example.lecturer_system_android.bean;

import java.util.List;

/**
 * 我的课表（/api/course_lecturer/conferenceList 的 data）：list 为一页的会务。
 */
public class ConferenceListBean {

    /**
     * Holder for the page. list is null, not empty, when the key is absent, so callers must check
     * for null before iterating.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一场会务：课程图标、地区、开始日期、状态（status_color 为 "#RRGGBB"）、报名人数/总名额、编号；see_conference 为 1 时可看会务和报名，call_sponsor 为 1 时可拨打主办方电话。
         */
        public static class ListBean {

            private String class_icon;
            private String province_name;
            private String city_name;
            private String start_date;
            private String status_text;
            private String status_color;
            /**
             * Apply count and total quota are separate ints, and an "applied/total" text such as
             * 12/30 is built by the caller. Both default to 0 when missing, so any ratio must
             * guard against a zero total.
             */
            private int conference_apply_num;
            private int conference_total_num;
            private String conference_id;
            /**
             * These flags are ints compared against 1. Any other value, including the default 0
             * when the key is missing, means the action is not offered.
             */
            private int see_conference;
            private int call_sponsor;
            /**
             * Null when the response has no sponsor object, so getSponsor() must be null-checked
             * before reading truename or mobile.
             */
            private SponsorBean sponsor;

            public String getClass_icon() {
                return class_icon;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getStart_date() {
                return start_date;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getStatus_color() {
                return status_color;
            }

            public int getConference_apply_num() {
                return conference_apply_num;
            }

            public int getConference_total_num() {
                return conference_total_num;
            }

            public String getConference_id() {
                return conference_id;
            }

            public int getSee_conference() {
                return see_conference;
            }

            public int getCall_sponsor() {
                return call_sponsor;
            }

            public SponsorBean getSponsor() {
                return sponsor;
            }

            /**
             * 主办方联系人
             */
            public static class SponsorBean {

                private String truename;
                private String mobile;

                public String getTruename() {
                    return truename;
                }

                public String getMobile() {
                    return mobile;
                }
            }
        }
    }
}
