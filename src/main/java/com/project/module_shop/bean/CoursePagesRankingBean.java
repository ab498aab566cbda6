/*
 * Read-only response bean. DataBean pairs the current user's entry with the ranked list, and the
 * nested types hold only what each row shows.
 */
package com.project.module_shop.bean;

import java.util.List;

/**
 * Exam ranking: the user's own place and a page of ranked users; usetime is in seconds.
 */
public class CoursePagesRankingBean {

    public static class DataBean {
        private UserBean user;
        /**
         * List rows carry no rank field of their own, unlike the user entry.
         */
        private List<ListBean> list;

        public UserBean getUser() {
            return user;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * rank 0 means not ranked (not passed).
         */
        public static class UserBean {
            private int rank;
            private String avatar;
            private String truename;
            private int usetime;

            public int getRank() {
                return rank;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTruename() {
                return truename;
            }

            public int getUsetime() {
                return usetime;
            }
        }

        /**
         * Same avatar, name and time as UserBean, but without the rank.
         */
        public static class ListBean {
            private String avatar;
            private String truename;
            private int usetime;

            public String getAvatar() {
                return avatar;
            }

            public String getTruename() {
                return truename;
            }

            public int getUsetime() {
                return usetime;
            }
        }
    }
}
