/*
 * Describes one page of list rows shared by two lists, playback practices and the user's own
 * practice records. Both use a single ListBean shape, and each kind fills only part of its fields.
 * total travels next to the page's list but is stored apart from it, and nothing here ties total
 * to list.size().
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * One page of playback practices or of the user's practice records (HomeApi.play_back_aswer, play_back_aswer_recod).
 */
public class PlayBackAswerBean {

    /**
     * A practice row carries practice_id and join_num; a record row its id, endtime and accuracy. list_bean_type is set by the screen (0 practice, 1 record).
     */
    public static class DataBean {
        private List<ListBean> list;
        /**
         * Stored apart from list; reads 0 when never set.
         */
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
             * id and practice_id are separate ints. A row of one kind leaves the other kind's
             * fields at 0 or null, so check list_bean_type before reading them.
             */
            private int id;
            private int practice_id;
            private String name;
            private int join_num;
            private String endtime;
            /**
             * A String here, unlike the int accuracy of PlayBackAnswerReportBean; arithmetic on it
             * needs parsing first.
             */
            private String accuracy;
            /**
             * An unset field reads 0, which is the practice value in the class comment's scheme,
             * so a record row that is never tagged is taken as a practice.
             */
            private int list_bean_type;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getPractice_id() {
                return practice_id;
            }

            public void setPractice_id(int practice_id) {
                this.practice_id = practice_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getJoin_num() {
                return join_num;
            }

            public void setJoin_num(int join_num) {
                this.join_num = join_num;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getAccuracy() {
                return accuracy;
            }

            public void setAccuracy(String accuracy) {
                this.accuracy = accuracy;
            }

            public int getList_bean_type() {
                return list_bean_type;
            }

            public void setList_bean_type(int list_bean_type) {
                this.list_bean_type = list_bean_type;
            }
        }
    }
}
