/*
 * Maps the clap ranking reply. current_user holds the caller's own entry, and rank holds the
 * ordered list, both with the same four fields. The two are separate types with identical fields,
 * so adding a field to one does not add it to the other. Code that shows both must read each type
 * on its own. Every value, including rank and sum_time, is a string.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Clap ranking with the current user's own place.
 */
public class BateRankingBean {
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
        /**
         * current_user is null when the reply omits it, and rank is then null rather than empty,
         * so check both.
         */
        private CurrentUserBean current_user;
        private List<RankBean> rank;

        public CurrentUserBean getCurrent_user() {
            return current_user;
        }

        public void setCurrent_user(CurrentUserBean current_user) {
            this.current_user = current_user;
        }

        public List<RankBean> getRank() {
            return rank;
        }

        public void setRank(List<RankBean> rank) {
            this.rank = rank;
        }

        public static class CurrentUserBean {
            /**
             * rank is text, so sorting it as a string puts "10" before "9". Parse it to get
             * numeric order.
             */
            private String rank;
            private String avatar;
            private String truename;
            /**
             * sum_time is text too, so totals or comparisons need it parsed first.
             */
            private String sum_time;

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }

            public String getSum_time() {
                return sum_time;
            }

            public void setSum_time(String sum_time) {
                this.sum_time = sum_time;
            }
        }

        public static class RankBean {
            /**
             * The entries keep the server's order in the list, and nothing in this class sorts
             * them.
             */
            private String rank;
            private String avatar;
            private String truename;
            private String sum_time;

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }

            public String getSum_time() {
                return sum_time;
            }

            public void setSum_time(String sum_time) {
                this.sum_time = sum_time;
            }
        }
    }
}
