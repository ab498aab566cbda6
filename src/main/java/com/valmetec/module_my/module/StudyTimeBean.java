/*
 * Holds a time string and one DataBean of lesson and study figures, each read and written through
 * a getter and setter that store values unchanged.
 */
package com.valmetec.module_my.module;

public class StudyTimeBean {

    private String time;
    /**
     * data stays null until setData runs, so getData().getTotal_lesson() on a fresh bean would
     * throw NullPointerException.
     */
    private DataBean data;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public int getTotal_lesson() {
            return total_lesson;
        }

        public void setTotal_lesson(int total_lesson) {
            this.total_lesson = total_lesson;
        }

        private int total_lesson;

        public String getStudy_days() {
            return study_days;
        }

        public void setStudy_days(String study_days) {
            this.study_days = study_days;
        }

        public String getStudy_time() {
            return study_time;
        }

        public void setStudy_time(String study_time) {
            this.study_time = study_time;
        }

        public int getToday_study_time() {
            return today_study_time;
        }

        public void setToday_study_time(int today_study_time) {
            this.today_study_time = today_study_time;
        }

        /**
         * study_days and study_time are strings, unlike the int lesson and today fields, so they
         * must be parsed before any arithmetic.
         */
        private String study_days;
        private String study_time;
        private int today_study_time;


    }
}
