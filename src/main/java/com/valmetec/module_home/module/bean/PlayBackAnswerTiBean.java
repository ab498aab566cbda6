/*
 * Models the question set of one practice: an ExamsBean naming the practice, and a list of
 * ListBean questions. Each question has a type code, a right answer, a score and a list of
 * key/value options. Every field is set and read through plain accessors with no checks, so codes
 * and answers arrive as the raw strings they were set to.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * The questions of one practice (HomeApi.play_back_aswer_ti).
 */
public class PlayBackAnswerTiBean {

    /**
     * type is "1" single choice, "2" multiple choice, "3" true/false; answer holds the right keys ("A", or "A,C" for several).
     */
    public static class DataBean {
        /**
         * Null until set, so code reading getExams().getExam_name() must allow for a missing exams
         * object.
         */
        private ExamsBean exams;
        private List<ListBean> list;

        public ExamsBean getExams() {
            return exams;
        }

        public void setExams(ExamsBean exams) {
            this.exams = exams;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ExamsBean {
            private String exam_name;
            private int exams_id;

            public String getExam_name() {
                return exam_name;
            }

            public void setExam_name(String exam_name) {
                this.exam_name = exam_name;
            }

            public int getExams_id() {
                return exams_id;
            }

            public void setExams_id(int exams_id) {
                this.exams_id = exams_id;
            }
        }

        public static class ListBean {
            private int id;
            private String question;
            /**
             * Kept as a String, so compare it with equals("1") and the like; == on a String tests
             * identity, not text.
             */
            private String type;
            /**
             * To mark the options, split on "," and match each part against SelectdataBean.key.
             * For answer "A,C" and keys A, B, C, D, options A and C are right and B and D are
             * wrong.
             */
            private String answer;
            /**
             * A String, not a number; totalling scores needs parsing, which fails on text that
             * isn't numeric.
             */
            private String score;
            private List<SelectdataBean> selectdata;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public List<SelectdataBean> getSelectdata() {
                return selectdata;
            }

            public void setSelectdata(List<SelectdataBean> selectdata) {
                this.selectdata = selectdata;
            }

            public static class SelectdataBean {
                /**
                 * key is the token that answer lists, so these keys must match the parts of answer
                 * exactly, case included.
                 */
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
