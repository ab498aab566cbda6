/*
 * Holds an exam paper: DataBean carries the exam's id and name plus the question list, each
 * question with its options. The options are the only mutable part, because their selecate flag is
 * set as the user picks. The same list therefore doubles as the answer sheet while the paper is
 * open, and the questions themselves never change.
 */
package com.project.module_shop.bean;

import java.util.List;

/**
 * Exam paper: the exam and its questions.
 */
public class PracticeEetExamsBean {

    public static class DataBean {
        private ExamsBean exams;
        private List<ListBean> list;

        public ExamsBean getExams() {
            return exams;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ExamsBean {
            private int exams_id;
            private String exam_name;

            public int getExams_id() {
                return exams_id;
            }

            public String getExam_name() {
                return exam_name;
            }
        }

        /**
         * type is "1" single choice, "2" multiple choice, "3" true/false; answer is the right key.
         */
        public static class ListBean {
            private int id;
            private String question;
            /**
             * type and answer are strings, so comparisons must use equals, for example
             * "2".equals(type) for multiple choice, not ==.
             */
            private String type;
            private String answer;
            private int score;
            /**
             * selectdata is null rather than empty when the response leaves it out, so a
             * true/false question without options needs a null check.
             */
            private List<SelectdataBean> selectdata;

            public int getId() {
                return id;
            }

            public String getQuestion() {
                return question;
            }

            public String getType() {
                return type;
            }

            public String getAnswer() {
                return answer;
            }

            public int getScore() {
                return score;
            }

            public List<SelectdataBean> getSelectdata() {
                return selectdata;
            }

            /**
             * selecate is the user's choice, kept on the option while the paper is open.
             */
            public static class SelectdataBean {
                private String key;
                private String value;
                /**
                 * Every option starts unselected, since a boolean defaults to false and only
                 * setSelecate changes it.
                 */
                private boolean selecate;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }

                public boolean isSelecate() {
                    return selecate;
                }

                /**
                 * Changes only this option; nothing here clears the other options of the same
                 * question when one is picked.
                 */
                public void setSelecate(boolean selecate) {
                    this.selecate = selecate;
                }
            }
        }
    }
}
