/*
 * Counts for the course-list status tabs, held as independent ints in DataBean. A missing count
 * reads as 0, and nothing checks that all matches the others.
 */
package com.example.lecturer_system_android.bean;

/**
 * 我的课表各状态的场次（/api/course_lecturer/getCourseCount 的 data）。
 */
public class CourseLinesBean {

    public static class DataBean {

        private int all;
        private int passed;
        private int refused;
        private int cancel;

        public int getAll() {
            return all;
        }

        public int getPassed() {
            return passed;
        }

        public int getRefused() {
            return refused;
        }

        public int getCancel() {
            return cancel;
        }
    }
}
