/*
 * Models a page of study camp summaries, with DataBean pairing the list of ListBean rows with a
 * total. Each row carries ids, an image, a name, start and end times, a lesson count, a sign-up
 * count, a price and a recommend text. Values are only stored and returned. Nothing parses the
 * time or price strings, or checks that end_time follows start_time.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * One page of study camps (HomeApi.study_camp_list).
 */
public class StudyCampBean {

    /**
     * price is a string such as "0.00"; sum counts the sign-ups.
     */
    public static class DataBean {
        /**
         * Null until set; the setter keeps the caller's list, not a copy, so later edits to that
         * list show here.
         */
        private List<ListBean> list;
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
            /**
             * study_id and course_id are distinct ints; StudyDeatilBean has a course_id field but
             * no study_id field.
             */
            private int study_id;
            private int course_id;
            private String study_img;
            private String study_name;
            /**
             * Times are plain strings with no format enforced here; comparing them as text orders
             * them correctly only when both share one fixed format.
             */
            private String start_time;
            private String end_time;
            private int total_lesson;
            private int sum;
            /**
             * Kept as a String such as "0.00". Test for a zero price with a numeric parse or
             * BigDecimal.compareTo, not equals("0"), which is false for "0.00".
             */
            private String price;
            private String recommend;

            public int getStudy_id() {
                return study_id;
            }

            public void setStudy_id(int study_id) {
                this.study_id = study_id;
            }

            public int getCourse_id() {
                return course_id;
            }

            public void setCourse_id(int course_id) {
                this.course_id = course_id;
            }

            public String getStudy_img() {
                return study_img;
            }

            public void setStudy_img(String study_img) {
                this.study_img = study_img;
            }

            public String getStudy_name() {
                return study_name;
            }

            public void setStudy_name(String study_name) {
                this.study_name = study_name;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public int getTotal_lesson() {
                return total_lesson;
            }

            public void setTotal_lesson(int total_lesson) {
                this.total_lesson = total_lesson;
            }

            public int getSum() {
                return sum;
            }

            public void setSum(int sum) {
                this.sum = sum;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getRecommend() {
                return recommend;
            }

            public void setRecommend(String recommend) {
                this.recommend = recommend;
            }
        }
    }
}
