/*
 * Models one page of course rows. DataBean pairs the rows of the requested page with the count of
 * all matching courses. Each ListBean carries one course's id, cover, name, creation time, view
 * number and lecturer. Because total counts every match, it fixes how many pages exist: at 20 rows
 * a page, a total of 45 takes three pages, and the last one holds 5 rows.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * One page of courses (HomeApi.course_list), used by the course list and both search screens.
 */
public class CourseListBean {

    /**
     * list holds the rows of the requested page; total counts every matching course.
     */
    public static class DataBean {
        /**
         * Null rather than empty until set; getList hands back this same list, not a copy.
         */
        private List<ListBean> list;
        /**
         * Reads 0 when unset, which cannot be told apart from a search with no matches.
         */
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListBean {
            private int course_id;
            private String course_img;
            private String course_name;
            /**
             * Kept as the server's text; nothing here parses it into a date.
             */
            private String created_at;
            /**
             * An int, so it reads 0 when the answer omits it.
             */
            private int look_num;
            /**
             * lecturer_image and lecture_name are both plain strings and are null when absent.
             */
            private String lecturer_image;
            private String lecture_name;

            public int getCourse_id() {
                return course_id;
            }

            public void setCourse_id(int course_id) {
                this.course_id = course_id;
            }

            public String getCourse_img() {
                return course_img;
            }

            public void setCourse_img(String course_img) {
                this.course_img = course_img;
            }

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public int getLook_num() {
                return look_num;
            }

            public void setLook_num(int look_num) {
                this.look_num = look_num;
            }

            public String getLecturer_image() {
                return lecturer_image;
            }

            public void setLecturer_image(String lecturer_image) {
                this.lecturer_image = lecturer_image;
            }

            public String getLecture_name() {
                return lecture_name;
            }

            public void setLecture_name(String lecture_name) {
                this.lecture_name = lecture_name;
            }
        }
    }
}
