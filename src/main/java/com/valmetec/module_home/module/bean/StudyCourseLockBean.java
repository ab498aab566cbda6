/*
 * Holds one page of a study camp's lessons beside a total. Each lesson carries ids, an image, a
 * name, a creation time, a view count and the is_done unlock state. The fields are stored and
 * returned unchanged. Whether a lesson opens is therefore read from is_done alone; no rule here
 * ties it to lesson order or to other lessons.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * One page of a study camp's lessons with their lock state (HomeApi.course_lock_list).
 */
public class StudyCourseLockBean {

    /**
     * is_done is 1 for a lesson that is unlocked.
     */
    public static class DataBean {
        private List<ListBean> list;
        /**
         * Stored apart from list; nothing keeps it equal to list.size().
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
            private int lesson_id;
            private int course_id;
            private String lesson_img;
            private String lesson_name;
            private String created_at;
            /**
             * A plain int count; it reads 0 both when the response reports none and when the field
             * was never set.
             */
            private int look_num;
            /**
             * Under the class comment's rule, any value but 1 means locked, including 0 for a row
             * whose field was never set. So test is_done == 1 rather than is_done != 0.
             */
            private int is_done;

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

            public String getLesson_img() {
                return lesson_img;
            }

            public void setLesson_img(String lesson_img) {
                this.lesson_img = lesson_img;
            }

            public String getLesson_name() {
                return lesson_name;
            }

            public void setLesson_name(String lesson_name) {
                this.lesson_name = lesson_name;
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

            public int getIs_done() {
                return is_done;
            }

            public void setIs_done(int is_done) {
                this.is_done = is_done;
            }
        }
    }
}
