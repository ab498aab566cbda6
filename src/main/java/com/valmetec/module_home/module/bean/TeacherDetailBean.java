/*
 * Models one lecturer's detail page with three parts. It holds the same profile fields as a
 * TeacherListBean row, a nested UserBean with avatar and real name, and a list of CourseBean
 * entries for the courses taught. All values are plain fields behind getters and setters with no
 * checks; ints read 0 and objects null until set. Every nested type here is its own class, so a
 * TeacherListBean RowsBean or its UserBean can't be passed where these are expected. Moving data
 * between them means copying field by field.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * One lecturer with the courses he teaches (HomeApi.home_teacher_detail).
 */
public class TeacherDetailBean {

    /**
     * The lecturer's profile as in the lecturer list, plus course, the courses he teaches.
     */
    public static class DataBean {
        /**
         * The lecturer's id, a separate value from any course_id in course.
         */
        private int id;
        private String introduction;
        private String lecturer_image;
        /**
         * course_num and stu_num are stored counts; nothing keeps course_num equal to the size of
         * course.
         */
        private int course_num;
        private int stu_num;
        /**
         * Null until set. The name and avatar live here, not on DataBean, so
         * getUser().getTruename() throws when user is missing.
         */
        private UserBean user;
        /**
         * Null until set, and setCourse keeps the caller's list rather than a copy; a reader must
         * treat an empty list and a null one as different cases.
         */
        private List<CourseBean> course;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getLecturer_image() {
            return lecturer_image;
        }

        public void setLecturer_image(String lecturer_image) {
            this.lecturer_image = lecturer_image;
        }

        public int getCourse_num() {
            return course_num;
        }

        public void setCourse_num(int course_num) {
            this.course_num = course_num;
        }

        public int getStu_num() {
            return stu_num;
        }

        public void setStu_num(int stu_num) {
            this.stu_num = stu_num;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        public void setCourse(List<CourseBean> course) {
            this.course = course;
        }

        public static class UserBean {
            private String avatar;
            private String truename;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }
        }

        public static class CourseBean {
            private int course_id;
            private String course_name;
            private String course_img;
            /**
             * A String code whose values aren't checked here, so compare it with equals.
             */
            private String open_level;
            private int look_num;
            private int total_lesson;
            /**
             * An int count that reads 0 when unset, like look_num and total_lesson.
             */
            private int good_comments;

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

            public int getTotal_lesson() {
                return total_lesson;
            }

            public void setTotal_lesson(int total_lesson) {
                this.total_lesson = total_lesson;
            }

            public int getGood_comments() {
                return good_comments;
            }

            public void setGood_comments(int good_comments) {
                this.good_comments = good_comments;
            }
        }
    }
}
