/*
 * Carries the result of a submitted paper: the score next to its pass and full marks, plus
 * accuracy, time used and end time.
 */
package com.project.module_shop.bean;

/**
 * Result of a submitted exam paper.
 */
public class QuestionParseBean {

    public static class DataBean {
        private String end_time;
        private int score;
        private int pass_score;
        private int full_score;
        /**
         * accuracy, use_time and end_time come as ready-made text; nothing here computes them from
         * the scores, which are whole numbers defaulting to 0.
         */
        private String accuracy;
        private String use_time;

        public String getEnd_time() {
            return end_time;
        }

        public int getScore() {
            return score;
        }

        public int getPass_score() {
            return pass_score;
        }

        public int getFull_score() {
            return full_score;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public String getUse_time() {
            return use_time;
        }
    }
}
