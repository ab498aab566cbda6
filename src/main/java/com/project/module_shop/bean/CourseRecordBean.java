/*
 * Read-only response bean wrapping a list of answer records. Each row holds a name, time text,
 * accuracy text, and the score alongside the full score.
 */
package com.project.module_shop.bean;

import java.util.List;

/**
 * Page of the user's exam answer records.
 */
public class CourseRecordBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private String time;
            /**
             * Accuracy and time are kept as the strings received, while score and full_score are
             * ints.
             */
            private String accuracy;
            private int score;
            private int full_score;

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }

            public String getAccuracy() {
                return accuracy;
            }

            public int getScore() {
                return score;
            }

            public int getFull_score() {
                return full_score;
            }
        }
    }
}
