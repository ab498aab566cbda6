/*
 * Models one page of conferences as a list of ListBean entries inside DataBean. Each entry carries
 * a name, cover image URLs, start and end time text, sign-up counts and a lecturer flag, all
 * read-only through getters.
 */
package com.valmetec.common.bean;

import java.util.List;

/**
 * Page of conferences (api/conference/list).
 */
public class MemberListBean {

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String conference_name;
            /**
             * A conference can have several cover URLs. The list is null when never filled, so a
             * caller taking the first cover checks both null and size.
             */
            private List<String> conference_cover_arr;
            private String start_time;
            private String end_time;
            /**
             * Apply and total counts are separate ints, so a fill ratio such as 30 of 100 is left
             * to the caller. 0 is also what an unfilled count reads.
             */
            private int conference_apply_num;
            private int conference_total_num;
            private String addressInfo;
            private int is_lecturer;

            public int getId() {
                return id;
            }

            public String getConference_name() {
                return conference_name;
            }

            public List<String> getConference_cover_arr() {
                return conference_cover_arr;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public int getConference_apply_num() {
                return conference_apply_num;
            }

            public int getConference_total_num() {
                return conference_total_num;
            }

            public String getAddressInfo() {
                return addressInfo;
            }

            public int getIs_lecturer() {
                return is_lecturer;
            }
        }
    }
}
