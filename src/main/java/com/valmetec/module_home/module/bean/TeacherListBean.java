/*
 * Models one page of lecturers, with DataBean holding rows and a total. Each RowsBean carries a
 * lecturer's id, introduction, image, course and student counts, and a nested UserBean. Fields are
 * stored and returned as set, with no checks. The list holds whatever rows were set, in that
 * order.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * One page of lecturers (HomeApi.home_teacher_list), also the answer of the lecturer search.
 */
public class TeacherListBean {

    /**
     * rows holds the lecturers; the name and avatar sit in each row's user.
     */
    public static class DataBean {
        /**
         * Named rows, not list as in the other page beans here, so code shared with those beans
         * can't call getList() on this one.
         */
        private List<RowsBean> rows;
        /**
         * Stored apart from rows; nothing keeps it equal to rows.size().
         */
        private int total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RowsBean {
            private int id;
            private String introduction;
            private String lecturer_image;
            /**
             * Stored counts that read 0 when unset; nothing checks them against other data.
             */
            private int course_num;
            private int stu_num;
            /**
             * Null until set; calling getUser().getAvatar() on a row without user throws a
             * NullPointerException.
             */
            private UserBean user;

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

            /**
             * Has the same two fields as TeacherDetailBean's UserBean, yet is a separate type, so
             * a value of one can't be assigned to the other.
             */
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
        }
    }
}
