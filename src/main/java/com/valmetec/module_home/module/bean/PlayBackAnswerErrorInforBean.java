/*
 * Holds, for each question of a practice record, the question text, its options, the user's
 * answer, the right answer, an explanation and a pass state. All of these are plain mutable
 * fields, read and written through getter and setter pairs. DataBean wraps a list of
 * QuestionsBean, and each QuestionsBean wraps a list of SelectdataBean key/value options. Nothing
 * here checks or derives a value, so a reader gets exactly what was last set, or null before any
 * set.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * The questions of one practice record with the user's and the right answers (HomeApi.play_back_aswer_report).
 */
public class PlayBackAnswerErrorInforBean {

    /**
     * is_pass is pass, error or unanswered; desc explains the answer.
     */
    public static class DataBean {
        /**
         * Null until set; setQuestions keeps the caller's list itself rather than a copy, so later
         * changes to that list show through getQuestions.
         */
        private List<QuestionsBean> questions;

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        public static class QuestionsBean {
            private String question;
            private String type;
            /**
             * real_answer and user_answer are separate strings, and nothing here compares them;
             * whether a question was right is read from is_pass, not worked out from these two.
             */
            private String real_answer;
            private String user_answer;
            private String desc;
            private String is_pass;
            private List<SelectdataBean> selectdata;

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getReal_answer() {
                return real_answer;
            }

            public void setReal_answer(String real_answer) {
                this.real_answer = real_answer;
            }

            public String getUser_answer() {
                return user_answer;
            }

            public void setUser_answer(String user_answer) {
                this.user_answer = user_answer;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getIs_pass() {
                return is_pass;
            }

            public void setIs_pass(String is_pass) {
                this.is_pass = is_pass;
            }

            public List<SelectdataBean> getSelectdata() {
                return selectdata;
            }

            public void setSelectdata(List<SelectdataBean> selectdata) {
                this.selectdata = selectdata;
            }

            /**
             * A different class from PlayBackAnswerTiBean's SelectdataBean despite the same
             * key/value shape, so one can't be assigned to the other without copying its fields.
             */
            public static class SelectdataBean {
                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
