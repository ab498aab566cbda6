/*
 * Models one page of live conferences. DataBean holds the page's DataBeans rows and the count of
 * all matches. Each row describes one conference with its cover, name, text, sign-up numbers,
 * state, start time, prices and ids. The playback_ and conference_ fields sit side by side, so one
 * row carries numbers for both the live event and its playback.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * One page of live conferences (HomeApi.home_vieo_live_list and home_vieo_search).
 */
public class HomeVideoListBean {

    /**
     * data holds the conferences; live_type is 1 preview, 2 live, 3 playback.
     */
    public static class DataBean {
        /**
         * Null until set, and returned as the same list, not a copy.
         */
        private List<DataBeans> data;
        /**
         * Counts every matching conference and reads 0 when unset. More pages remain while fewer
         * rows than total are loaded; for example, 10 loaded of 25 leaves 15.
         */
        private int total;

        public List<DataBeans> getData() {
            return data;
        }

        public void setData(List<DataBeans> data) {
            this.data = data;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class DataBeans {
            private String live_cover;
            private String conference_name;
            private String describe;
            /**
             * The sign-up number and the remaining number arrive separately, and nothing here
             * keeps them consistent with each other.
             */
            private int conference_apply_num;
            private int conference_remain_num;
            /**
             * The meaningful values are 1 to 3. An unset value reads 0, which matches none of
             * them, and nothing here rejects values outside that range.
             */
            private int live_type;
            /**
             * Text as sent; it is not parsed into a date here.
             */
            private String start_time;
            private int playback_apply_num;
            /**
             * Both prices are strings, so they must be parsed before any arithmetic or comparison,
             * and they keep whatever format the server sends.
             */
            private String playback_price;
            private String order_conference_price;
            /**
             * playback_id and conference_id are separate ids, and each reads 0 when missing.
             */
            private int playback_id;
            private int conference_id;

            public String getLive_cover() {
                return live_cover;
            }

            public void setLive_cover(String live_cover) {
                this.live_cover = live_cover;
            }

            public String getConference_name() {
                return conference_name;
            }

            public void setConference_name(String conference_name) {
                this.conference_name = conference_name;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public int getConference_apply_num() {
                return conference_apply_num;
            }

            public void setConference_apply_num(int conference_apply_num) {
                this.conference_apply_num = conference_apply_num;
            }

            public int getConference_remain_num() {
                return conference_remain_num;
            }

            public void setConference_remain_num(int conference_remain_num) {
                this.conference_remain_num = conference_remain_num;
            }

            public int getLive_type() {
                return live_type;
            }

            public void setLive_type(int live_type) {
                this.live_type = live_type;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public int getPlayback_apply_num() {
                return playback_apply_num;
            }

            public void setPlayback_apply_num(int playback_apply_num) {
                this.playback_apply_num = playback_apply_num;
            }

            public String getPlayback_price() {
                return playback_price;
            }

            public void setPlayback_price(String playback_price) {
                this.playback_price = playback_price;
            }

            public String getOrder_conference_price() {
                return order_conference_price;
            }

            public void setOrder_conference_price(String order_conference_price) {
                this.order_conference_price = order_conference_price;
            }

            public int getPlayback_id() {
                return playback_id;
            }

            public void setPlayback_id(int playback_id) {
                this.playback_id = playback_id;
            }

            public int getConference_id() {
                return conference_id;
            }

            public void setConference_id(int conference_id) {
                this.conference_id = conference_id;
            }
        }
    }
}
