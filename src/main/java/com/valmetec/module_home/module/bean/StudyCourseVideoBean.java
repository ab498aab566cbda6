/*
 * Holds the full record of one lesson: ids tying it to a course and a study camp, plus name,
 * image, type, media link, length, view count, creation time and content. It is a flat DataBean
 * with no nested types or lists. Each field is stored and returned as set, with ints reading 0 and
 * strings reading null until then.
 */
package com.valmetec.module_home.module.bean;

/**
 * One lesson of a study camp (HomeApi.study_course_video).
 */
public class StudyCourseVideoBean {

    /**
     * media_url is the video; lesson_content its notes as HTML.
     */
    public static class DataBean {
        /**
         * lesson_id, course_id and study_id are three separate ints. Any tie to
         * StudyCourseLockBean or StudyCampBean rows rests only on equal values, since no reference
         * to those rows is kept here.
         */
        private int lesson_id;
        private int course_id;
        private int study_id;
        private String lesson_name;
        private String lesson_img;
        /**
         * A String code whose values aren't checked here, so compare it with equals.
         */
        private String lesson_type;
        private String media_url;
        /**
         * An int with no unit fixed by this class; it reads 0 when unset.
         */
        private int length_time;
        private int look_num;
        private String created_at;
        /**
         * Null until set, so whatever renders it must handle a null value.
         */
        private String lesson_content;

        public int getLesson_id() {
            return lesson_id;
        }

        public void setLesson_id(int lesson_id) {
            this.lesson_id = lesson_id;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public int getStudy_id() {
            return study_id;
        }

        public void setStudy_id(int study_id) {
            this.study_id = study_id;
        }

        public String getLesson_name() {
            return lesson_name;
        }

        public void setLesson_name(String lesson_name) {
            this.lesson_name = lesson_name;
        }

        public String getLesson_img() {
            return lesson_img;
        }

        public void setLesson_img(String lesson_img) {
            this.lesson_img = lesson_img;
        }

        public String getLesson_type() {
            return lesson_type;
        }

        public void setLesson_type(String lesson_type) {
            this.lesson_type = lesson_type;
        }

        public String getMedia_url() {
            return media_url;
        }

        public void setMedia_url(String media_url) {
            this.media_url = media_url;
        }

        public int getLength_time() {
            return length_time;
        }

        public void setLength_time(int length_time) {
            this.length_time = length_time;
        }

        public int getLook_num() {
            return look_num;
        }

        public void setLook_num(int look_num) {
            this.look_num = look_num;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getLesson_content() {
            return lesson_content;
        }

        public void setLesson_content(String lesson_content) {
            this.lesson_content = lesson_content;
        }
    }
}
