/*
 * Charity project as read from the answer: title, texts, cover, banner pictures, media URL, preset
 * amounts, join count and dates, all read-only. DataBean is Serializable so the whole object can
 * travel in an Intent extra to another screen.
 */
package com.valmetec.common.bean;

import java.util.List;
import java.io.Serializable;

/**
 * Charity project detail; handed to the donation pay screen in an Intent.
 */
public class InterestDeatilBean {

    /**
     * Serializing succeeds only if the actual list objects in banner_imgs and prices are
     * serializable at run time, such as ArrayList; otherwise writing the extra throws.
     */
    public static class DataBean implements Serializable {

        private String pw_id;
        private String title;
        private String slogan;
        private String intro;
        private String desc;
        private String cover_img;
        private List<String> banner_imgs;
        private String media_url;
        /**
         * Amounts are Strings, so each keeps its text as sent, such as "10" or "50.00".
         */
        private List<String> prices;
        /**
         * join_num is text, not a number.
         */
        private String join_num;
        private String start_time;
        private String end_time;

        public String getPw_id() {
            return pw_id;
        }

        public String getTitle() {
            return title;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getIntro() {
            return intro;
        }

        public String getDesc() {
            return desc;
        }

        public String getCover_img() {
            return cover_img;
        }

        public List<String> getBanner_imgs() {
            return banner_imgs;
        }

        public String getMedia_url() {
            return media_url;
        }

        public List<String> getPrices() {
            return prices;
        }

        public String getJoin_num() {
            return join_num;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
