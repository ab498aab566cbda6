/*
 * Holds one exam response: code and msg, then a DataBean with an ExamsBean header and a list of
 * ListBean questions, each with its SelectdataBean options. No grading is done here; a caller
 * compares the chosen option keys with answer and totals score against pass. Fields map by name,
 * and the setters do no checking.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * One exam: its pass mark and the questions with their options.
 */
public class AuthenTicationStudyListRequestBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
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
            private int exams_id;
            /**
             * pass is an int, while question scores arrive as strings, so totals need parsing
             * before the comparison; a missing pass reads as 0.
             */
            private int pass;
            private String explain;

            public int getExams_id() {
                return exams_id;
            }

            public void setExams_id(int exams_id) {
                this.exams_id = exams_id;
            }

            public int getPass() {
                return pass;
            }

            public void setPass(int pass) {
                this.pass = pass;
            }

            public String getExplain() {
                return explain;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }
        }

        /**
         * type "1" single choice, "2" multiple choice, "3" true/false; answer holds the right keys, comma separated.
         */
        public static class ListBean {
            private int id;
            /**
             * type is a string, so compare it with "1", "2" or "3" as text; a compare with an int
             * would not compile, and an unlisted or null type matches none of them.
             */
            private String type;
            /**
             * score is text; summing requires parsing each value and allowing for null or empty
             * ones.
             */
            private String score;
            private String question;
            /**
             * For a multiple-choice answer of "a,c", splitting on commas gives "a" and "c", and
             * each must equal the key of an option in selectdata.
             */
            private String answer;
            /**
             * Options are kept in the order sent; an absent list is null, so a question can arrive
             * with nothing to choose.
             */
            private List<SelectdataBean> selectdata;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public List<SelectdataBean> getSelectdata() {
                return selectdata;
            }

            public void setSelectdata(List<SelectdataBean> selectdata) {
                this.selectdata = selectdata;
            }

            public static class SelectdataBean {
                /**
                 * key is what answer lists, and matching it is exact string equality, so case and
                 * spaces count: splitting "a, c" on commas alone leaves " c", which does not equal
                 * key "c".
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
