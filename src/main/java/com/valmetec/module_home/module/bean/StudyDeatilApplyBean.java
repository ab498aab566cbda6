/*
 * Models one page of people tied to a study camp, serving two lists with one ListBean shape. Every
 * row has an avatar and a nickname. A row also carries either a pay time, or a times string with a
 * finished-lesson count. The page's total is stored beside the list, and both are returned as set.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * One page of a study camp's sign-ups (type 2) or unlock ranking (type 3) (HomeApi.study_deatil_apply_lock).
 */
public class StudyDeatilApplyBean {

    /**
     * Sign-up rows show pay_time; ranking rows show times and over_lesson.
     */
    public static class DataBean {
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
            private String avatar;
            private String nickname;
            /**
             * A row of one kind leaves the other kind's fields null or 0. Read pay_time for
             * sign-ups, and times with over_lesson for the ranking, not both.
             */
            private String pay_time;
            private String times;
            /**
             * An int count that reads 0 when unset, so a sign-up row always reports 0 here.
             */
            private int over_lesson;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getTimes() {
                return times;
            }

            public void setTimes(String times) {
                this.times = times;
            }

            public int getOver_lesson() {
                return over_lesson;
            }

            public void setOver_lesson(int over_lesson) {
                this.over_lesson = over_lesson;
            }
        }
    }
}
