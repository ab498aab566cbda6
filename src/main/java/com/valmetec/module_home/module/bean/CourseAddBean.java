/*
 * Carries the single add-course result flag inside DataBean; the outer class itself holds nothing.
 */
package com.valmetec.module_home.module.bean;

/**
 * Answer of adding a course to the user's courses (HomeApi.my_course_add).
 */
public class CourseAddBean {

    /**
     * inserted is 1 when the course was added.
     */
    public static class DataBean {
        /**
         * Defaults to 0 while unset, so an unset value never reads as 1.
         */
        private int inserted;

        public int getInserted() {
            return inserted;
        }

        public void setInserted(int inserted) {
            this.inserted = inserted;
        }
    }
}
