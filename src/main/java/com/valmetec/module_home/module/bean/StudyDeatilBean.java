/*
 * Holds the details of one study camp: course id, image, name, start and end times, sign-up count,
 * lesson count, purchase state, price, recommend text and a share image link. It is a flat
 * DataBean whose setters store values unchanged. Nothing here decides between buying and studying;
 * the purchase state is only what isBuy was set to.
 */
package com.valmetec.module_home.module.bean;

/**
 * One study camp (HomeApi.study_deatil).
 */
public class StudyDeatilBean {

    /**
     * isBuy is "10" before the user has signed up and "30" after.
     */
    public static class DataBean {
        /**
         * Only course_id is kept; this class has no study_id field.
         */
        private int course_id;
        private String study_img;
        private String study_name;
        private String start_time;
        private String end_time;
        /**
         * sum and total_lesson are stored counts that read 0 when unset.
         */
        private int sum;
        private int total_lesson;
        /**
         * A String code. "30".equals(isBuy) gives false when isBuy is null, while
         * isBuy.equals("30") throws a NullPointerException.
         */
        private String isBuy;
        /**
         * A String such as "0.00"; numeric tests need parsing, since equals("0") is false for
         * "0.00".
         */
        private String price;
        private String recommend;
        /**
         * Null until set, so a share action that uses it must allow for null.
         */
        private String ios_android_share_img;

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

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public int getTotal_lesson() {
            return total_lesson;
        }

        public void setTotal_lesson(int total_lesson) {
            this.total_lesson = total_lesson;
        }

        public String getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(String isBuy) {
            this.isBuy = isBuy;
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

        public String getIos_android_share_img() {
            return ios_android_share_img;
        }

        public void setIos_android_share_img(String ios_android_share_img) {
            this.ios_android_share_img = ios_android_share_img;
        }
    }
}
