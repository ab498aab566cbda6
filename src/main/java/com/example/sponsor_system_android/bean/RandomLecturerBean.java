/*
 * Holds lecturers recommended by the system; the data is a plain list of DataBean. Unlike the
 * other beans, one field is writable, so a list screen can track which entries the user picked.
 */
package com.example.sponsor_system_android.bean;

/**
 * 系统推荐的讲师（/api/course_arrange/randomLecturer 的 data 是 DataBean 的列表）。
 */
public class RandomLecturerBean {

    /**
     * selected 只在本地记录是否选中
     */
    public static class DataBean {

        private String user_id;
        private String money;
        private String truename;
        private String level;
        private String user_province;
        private String course_num;
        private String service_num;
        /**
         * Money, counts and rates are all strings, passed through as sent.
         */
        private String upgrade_rate;
        /**
         * Not part of the response, so every parsed entry starts false; it changes only through
         * setSelected.
         */
        private boolean selected;

        public String getUser_id() {
            return user_id;
        }

        public String getMoney() {
            return money;
        }

        public String getTruename() {
            return truename;
        }

        public String getLevel() {
            return level;
        }

        public String getUser_province() {
            return user_province;
        }

        public String getCourse_num() {
            return course_num;
        }

        public String getService_num() {
            return service_num;
        }

        public String getUpgrade_rate() {
            return upgrade_rate;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * The only mutator in the class. Setting one entry does not clear the others, so single
         * choice has to be enforced by whoever calls it.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
