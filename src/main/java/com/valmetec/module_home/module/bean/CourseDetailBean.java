/*
 * Holds the course detail data, as plain mutable beans with getters and setters and no logic of
 * their own. The outer class pairs a time string with one DataBean. The DataBean carries the
 * course's own fields, one nested LectureDetailBean and a list of LessonListBean entries.
 * CourseDetailPresenter receives the inner DataBean from homeCourseDetail and hands it to the view
 * as it is, so nothing here is checked or normalised after it is filled in.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * Outer wrapper: data is one DataBean rather than a list. No constructor is declared, so both
 * fields start null until their setters run.
 */
public class CourseDetailBean {
    /**
     * Kept as a String; nothing here parses it.
     */
    private String time;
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

    /**
     * Course detail record. Each int field reads 0 and each object field reads null when it was
     * never set, so a caller cannot tell an absent value from a real zero.
     */
    public static class DataBean {
        private int course_id;
        private String course_name;
        private int lecture_id;
        /**
         * Stored as free text; nothing here compares it against a set of values.
         */
        private String open_level;
        private int look_num;
        /**
         * Separate from is_buy below. Nothing in this class keeps the two in step or derives one
         * from the other.
         */
        private int buyed;
        private String course_desc;
        private String course_content;
        private String course_img;
        /**
         * Holds its own lecture_id, independent of the lecture_id field above. A setter on one
         * never updates the other.
         */
        private LectureDetailBean lecture_detail;
        private int is_buy;
        private String cover_img;
        /**
         * This and the next two amounts are Strings, so any arithmetic on them has to parse them
         * first. Nothing here checks that they are numeric.
         */
        private String course_price;
        private String use_score_max;
        private String use_score_money_max;
        /**
         * An int, unlike the String score limits beside it. It stays 0 unless it is set.
         */
        private int is_use_score;

        public int getIs_use_score() {
            return is_use_score;
        }

        public void setIs_use_score(int is_use_score) {
            this.is_use_score = is_use_score;
        }

        public String getUse_score_max() {
            return use_score_max;
        }

        public void setUse_score_max(String use_score_max) {
            this.use_score_max = use_score_max;
        }

        public String getUse_score_money_max() {
            return use_score_money_max;
        }

        public void setUse_score_money_max(String use_score_money_max) {
            this.use_score_money_max = use_score_money_max;
        }

        public String getCourse_price() {
            return course_price;
        }

        public void setCourse_price(String course_price) {
            this.course_price = course_price;
        }

        /**
         * Declared in the middle of the accessors, but it is still an ordinary instance field. It
         * is null, not an empty list, until setLesson_list runs. getLesson_list returns the same
         * list object that was stored, so changes made through it show up here.
         */
        private List<LessonListBean> lesson_list;


        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public int getLecture_id() {
            return lecture_id;
        }

        public void setLecture_id(int lecture_id) {
            this.lecture_id = lecture_id;
        }

        /**
         * Reads a field that is declared below. Java allows forward references inside method
         * bodies, so the declaration order does not matter here.
         */
        public int getLength_time() {
            return length_time;
        }

        public void setLength_time(int length_time) {
            this.length_time = length_time;
        }

        private int length_time;

        public String getCourse_desc() {
            return course_desc;
        }

        public void setCourse_desc(String course_desc) {
            this.course_desc = course_desc;
        }

        public String getCourse_content() {
            return course_content;
        }

        public void setCourse_content(String course_content) {
            this.course_content = course_content;
        }

        public String getCourse_img() {
            return course_img;
        }

        public void setCourse_img(String course_img) {
            this.course_img = course_img;
        }

        public String getOpen_level() {
            return open_level;
        }

        public void setOpen_level(String open_level) {
            this.open_level = open_level;
        }

        public int getLook_num() {
            return look_num;
        }

        public void setLook_num(int look_num) {
            this.look_num = look_num;
        }

        public int getBuyed() {
            return buyed;
        }

        public void setBuyed(int buyed) {
            this.buyed = buyed;
        }

        public LectureDetailBean getLecture_detail() {
            return lecture_detail;
        }

        public void setLecture_detail(LectureDetailBean lecture_detail) {
            this.lecture_detail = lecture_detail;
        }

        public List<LessonListBean> getLesson_list() {
            return lesson_list;
        }

        public void setLesson_list(List<LessonListBean> lesson_list) {
            this.lesson_list = lesson_list;
        }

        /**
         * Lecturer record nested inside one course. It has no link back to the course beyond being
         * held in lecture_detail.
         */
        public static class LectureDetailBean {
            private int lecture_id;
            private String lecture_name;
            private String introduction;
            private String avatar;

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getLecture_name() {
                return lecture_name;
            }

            public void setLecture_name(String lecture_name) {
                this.lecture_name = lecture_name;
            }

            public int getLecture_id() {
                return lecture_id;
            }

            public void setLecture_id(int lecture_id) {
                this.lecture_id = lecture_id;
            }
        }

        /**
         * One entry of lesson_list. length_time and lesson_id match the parameter names of
         * CourseDetailPresenter.requestUpdateStudyTime, but nothing in this class calls it.
         */
        public static class LessonListBean {
            /**
             * A separate int from length_time. Both default to 0 and nothing relates one to the
             * other.
             */
            private int study_length;

            public int getStudy_length() {
                return study_length;
            }

            public void setStudy_length(int study_length) {
                this.study_length = study_length;
            }

            private int lesson_id;
            private String lesson_name;
            private int length_time;
            /**
             * lesson_type and media_url are plain Strings with no checking of their form.
             */
            private String lesson_type;
            private String media_url;

            public int getLesson_id() {
                return lesson_id;
            }

            public void setLesson_id(int lesson_id) {
                this.lesson_id = lesson_id;
            }

            public String getLesson_name() {
                return lesson_name;
            }

            public void setLesson_name(String lesson_name) {
                this.lesson_name = lesson_name;
            }

            public int getLength_time() {
                return length_time;
            }

            public void setLength_time(int length_time) {
                this.length_time = length_time;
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
        }
    }
}
