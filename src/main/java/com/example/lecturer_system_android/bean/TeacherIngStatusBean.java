/*
 * A single int status in DataBean. A missing value reads as 0, which matches neither 1 nor 2.
 */
package com.example.lecturer_system_android.bean;

/**
 * 授课状态（/api/course_lecturer/teachingStatus 的 data）：course_status 为 1 授课中，2 休息。
 */
public class TeacherIngStatusBean {

    public static class DataBean {

        private int course_status;

        public int getCourse_status() {
            return course_status;
        }
    }
}
