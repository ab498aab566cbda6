/*
 * Model for the lecturer home page's month view: DataBean pairs a TeachingDataBean table with a
 * list of CalendarDataBean days. The table is column-aligned: ClassTypeBean entries form the
 * header, and each RowBean's data list is read by the same index, so data.get(i) belongs under
 * classType.get(i). All fields are getter-only and stay null or 0 when absent.
 */
package com.example.lecturer_system_android.bean;

import java.util.List;

/**
 * 讲师首页的月课表和授课日历（/api/course_lecturer_arrange/courseCalendar 的 data）。
 */
public class CourseNumBean {

    public static class DataBean {

        private TeachingDataBean teachingData;
        private List<CalendarDataBean> calendarData;

        public TeachingDataBean getTeachingData() {
            return teachingData;
        }

        public List<CalendarDataBean> getCalendarData() {
            return calendarData;
        }

        /**
         * 月课表：sumNum 为本月开课数，classType 为表头的课程类型，row 为各行（title 为行名，data 与表头的类型一一对应）。
         */
        public static class TeachingDataBean {

            /**
             * Total for the month as sent. It is not recomputed from the row cells, which are
             * strings.
             */
            private int sumNum;
            private List<ClassTypeBean> classType;
            private List<RowBean> row;

            public int getSumNum() {
                return sumNum;
            }

            public List<ClassTypeBean> getClassType() {
                return classType;
            }

            public List<RowBean> getRow() {
                return row;
            }

            public static class ClassTypeBean {

                private String class_name;
                private String class_type;

                public String getClass_name() {
                    return class_name;
                }

                public String getClass_type() {
                    return class_type;
                }
            }

            public static class RowBean {

                private String title;
                /**
                 * Cell values as strings, one per header column. Nothing here enforces that a row
                 * has as many entries as classType, so index-based reads should be bounded by both
                 * sizes.
                 */
                private List<String> data;

                public String getTitle() {
                    return title;
                }

                public List<String> getData() {
                    return data;
                }
            }
        }

        /**
         * 日历上有课的一天：time 为 "yyyy-MM-dd"，city_name 为授课城市，class_type 为 wgk / study / junior，is_reset 为 1 时是休息日。
         */
        public static class CalendarDataBean {

            /**
             * Kept as text in the yyyy-MM-dd pattern, the same pattern as Day's date, so the two
             * can be matched as plain strings.
             */
            private String time;
            private String city_name;
            private String class_type;
            /**
             * An int flag where 1 marks a rest day. The default 0 when missing reads as not a rest
             * day.
             */
            private int is_reset;

            public String getTime() {
                return time;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getClass_type() {
                return class_type;
            }

            public int getIs_reset() {
                return is_reset;
            }
        }
    }
}
