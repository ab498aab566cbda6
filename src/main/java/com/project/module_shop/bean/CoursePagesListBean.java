/*
 * Data model of a course page response: a top-level object with code, msg and time, the course in
 * data, and user and group ids in userinfo. Nested classes hold the lecturer details and the
 * lesson list. No method does more than get or set one field. LessonListBean entries are the type
 * that CoursePagesAdapterBean and CertificateAdapterBean take as list rows.
 */
package com.project.module_shop.bean;

import java.util.List;

public class CoursePagesListBean {

    /**
     * Unset fields keep Java defaults: ints read 0 and references read null, so an absent data
     * object shows up as getData() returning null. Field names use snake_case and match their
     * accessor names, so keep them as they are; a name-based JSON mapper would otherwise stop
     * filling them.
     */
    private int code;
    private String msg;
    private String time;
    private DataBean data;
    private UserinfoBean userinfo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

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

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Both ids are plain ints and read 0 when absent.
     */
    public static class UserinfoBean {

        private int user_id;
        private int group_id;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }
    }

    /**
     * Course details. The is_* fields and inserted are ints rather than booleans, so callers
     * compare them to numbers.
     */
    public static class DataBean {

        private int course_id;
        /**
         * Declared as Object, so it holds whatever value it is given; callers must check its
         * runtime type before using it.
         */
        private Object cover_img;
        private String course_name;
        private int lecture_id;
        /**
         * length_time and study_length also exist on each LessonListBean; these are the
         * course-level values, kept separately.
         */
        private int length_time;
        private String course_desc;
        private String course_content;
        private String course_img;
        private String open_level;
        private int look_num;
        private int is_use_score;
        private int rate;
        private LectureDetailBean lecture_detail;
        private int study_length;
        /**
         * Kept as a String, unlike the other numeric fields, so no number parsing happens here.
         */
        private String course_price;
        private int is_free;
        private int inserted;
        private int is_buy;
        private int practice_id;//模考id
        private int is_through;
        /**
         * Null when absent.
         */
        private List<LessonListBean> lesson_list;

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public Object getCover_img() {
            return cover_img;
        }

        public void setCover_img(Object cover_img) {
            this.cover_img = cover_img;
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

        public int getLength_time() {
            return length_time;
        }

        public void setLength_time(int length_time) {
            this.length_time = length_time;
        }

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

        public int getIs_use_score() {
            return is_use_score;
        }

        public void setIs_use_score(int is_use_score) {
            this.is_use_score = is_use_score;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public LectureDetailBean getLecture_detail() {
            return lecture_detail;
        }

        public void setLecture_detail(LectureDetailBean lecture_detail) {
            this.lecture_detail = lecture_detail;
        }

        public int getStudy_length() {
            return study_length;
        }

        public void setStudy_length(int study_length) {
            this.study_length = study_length;
        }

        public String getCourse_price() {
            return course_price;
        }

        public void setCourse_price(String course_price) {
            this.course_price = course_price;
        }

        public int getIs_free() {
            return is_free;
        }

        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }

        public int getInserted() {
            return inserted;
        }

        public void setInserted(int inserted) {
            this.inserted = inserted;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public int getPractice_id() {
            return practice_id;
        }

        public void setPractice_id(int practice_id) {
            this.practice_id = practice_id;
        }

        public int getIs_through() {
            return is_through;
        }

        public void setIs_through(int is_through) {
            this.is_through = is_through;
        }

        /**
         * Returns the stored list itself, not a copy, so edits through it change this bean's list.
         */
        public List<LessonListBean> getLesson_list() {
            return lesson_list;
        }

        /**
         * Stores the given reference as is; null is accepted.
         */
        public void setLesson_list(List<LessonListBean> lesson_list) {
            this.lesson_list = lesson_list;
        }

        /**
         * Lecturer details; title is an int, held separately from the String title_text.
         */
        public static class LectureDetailBean {

            private String introduction;
            private String avatar;
            private String lecture_name;
            private int title;
            private int lecture_id;
            private String status_text;
            private String level_text;
            private String title_text;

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

            public int getTitle() {
                return title;
            }

            public void setTitle(int title) {
                this.title = title;
            }

            public int getLecture_id() {
                return lecture_id;
            }

            public void setLecture_id(int lecture_id) {
                this.lecture_id = lecture_id;
            }

            public String getStatus_text() {
                return status_text;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public String getLevel_text() {
                return level_text;
            }

            public void setLevel_text(String level_text) {
                this.level_text = level_text;
            }

            public String getTitle_text() {
                return title_text;
            }

            public void setTitle_text(String title_text) {
                this.title_text = title_text;
            }
        }

        /**
         * One lesson row; CoursePagesAdapterBean keeps it as its lc1 payload.
         */
        public static class LessonListBean {

            /**
             * Stored separately from the lessonId that CoursePagesAdapterBean's three-argument
             * constructor takes.
             */
            private int lesson_id;
            private String lesson_name;
            private int length_time;
            private String lesson_type;
            /**
             * media_url and lesson_image are plain strings; nothing here validates them.
             */
            private String media_url;
            private String lesson_image;
            private int study_length;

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

            public String getLesson_image() {
                return lesson_image;
            }

            public void setLesson_image(String lesson_image) {
                this.lesson_image = lesson_image;
            }

            public int getStudy_length() {
                return study_length;
            }

            public void setStudy_length(int study_length) {
                this.study_length = study_length;
            }
        }
    }
}
