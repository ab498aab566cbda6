/*
 * Holds the sponsor's list of ticket checkers from the response data: DataBean wraps the list, and
 * each ListBean is one checker together with that person's user profile. There are no setters, so
 * values come only from parsing the response.
 */
package com.example.sponsor_system_android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 主办方的核销员列表（/api/course_sponsor/conferenceMeltList 的 data）。
 */
public class ConferenceMeltBean {

    /**
     * Wrapper for the data object; list stays null when the response has no list key, so check it
     * before iterating.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一位核销员；status 为 1 时已启用。随 Intent 传给编辑页
         */
        public static class ListBean implements Serializable {

            private String id;
            private String user_id;
            private int status;
            private UserBean user;

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public int getStatus() {
                return status;
            }

            public UserBean getUser() {
                return user;
            }

            /**
             * Must stay Serializable because a ListBean is serialized with its user field when it
             * goes into an Intent; a nested type that is not Serializable would make that write
             * fail.
             */
            public static class UserBean implements Serializable {

                private String avatar;
                private String truename;

                public String getAvatar() {
                    return avatar;
                }

                public String getTruename() {
                    return truename;
                }
            }
        }
    }
}
