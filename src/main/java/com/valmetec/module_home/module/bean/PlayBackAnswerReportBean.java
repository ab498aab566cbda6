/*
 * Carries the summary of one finished practice: end and use times as strings, counts of right,
 * wrong and unanswered questions, an accuracy figure and a list of per-question pass states.
 * Setters store every value, and getters hand it back unchanged.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * Report of one practice record (HomeApi.play_back_aswer_report).
 */
public class PlayBackAnswerReportBean {

    /**
     * accuracy is a percentage; each question's is_pass is pass, error or unanswered.
     */
    public static class DataBean {
        private String end_time;
        /**
         * The three counts are stored, not computed from questions, so nothing here keeps true_num
         * + wrong_num + not_num equal to the list size; each reads 0 until set.
         */
        private int true_num;
        /**
         * An int here, while PlayBackAswerBean keeps its accuracy as a String, so the same display
         * code can't serve both without a conversion.
         */
        private int accuracy;
        private String use_time;
        private int wrong_num;
        private int not_num;
        private List<QuestionsBean> questions;

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getTrue_num() {
            return true_num;
        }

        public void setTrue_num(int true_num) {
            this.true_num = true_num;
        }

        public int getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(int accuracy) {
            this.accuracy = accuracy;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public int getWrong_num() {
            return wrong_num;
        }

        public void setWrong_num(int wrong_num) {
            this.wrong_num = wrong_num;
        }

        public int getNot_num() {
            return not_num;
        }

        public void setNot_num(int not_num) {
            this.not_num = not_num;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        public static class QuestionsBean {
            private String is_pass;

            public String getIs_pass() {
                return is_pass;
            }

            public void setIs_pass(String is_pass) {
                this.is_pass = is_pass;
            }
        }
    }
}
