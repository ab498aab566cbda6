/*
 * Models the monthly course-count table: classType gives the header columns in order, and each
 * row's data list gives one value per header at the same position. sumNum carries the overall
 * count as an int.
 */
package com.example.sponsor_system_android.bean;

import java.util.List;

/**
 * 首页一个月的各类开课数量表（/api/course_arrange/courseNum 的 data）。
 */
public class CourseNumBean {

    public static class DataBean {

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

        /**
         * 表头的一列：课程名称和类型
         */
        public static class ClassTypeBean {

            private String class_nam;
            private String class_type;

            public String getClass_nam() {
                return class_nam;
            }

            public String getClass_type() {
                return class_type;
            }
        }

        /**
         * 一行：标题和按表头顺序的各列数值
         */
        public static class RowBean {

            private String title;
            /**
             * Values are strings matched by index with classType, so data.get(2) is the count for
             * the third header column.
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
}
