/*
 * Models the user's conference sign-ups: DataBean holds a list of ListBean entries and a separate
 * total. Each entry combines conference data (name, covers, times, place, sponsor, live links)
 * with the order behind the sign-up (order number, states, price, buyer). Only conferenceState has
 * a setter, so callers can restate an entry after reading it, while every other field stays as
 * received.
 */
package com.valmetec.common.bean;

import java.util.List;
import java.io.Serializable;

/**
 * The user's conference sign-ups; an entry is carried over EventBus and stored locally.
 */
public class MyMemberBean {

    public static class DataBean {

        private List<ListBean> list;
        /**
         * total is a count of its own and is not derived from list, so list.size() and total can
         * differ.
         */
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Serializable so one entry can be written and read back whole. The cover list must be a
         * serializable List implementation at run time, or writing throws. With no
         * serialVersionUID, the JVM computes one from the class shape, so adding or removing a
         * field makes copies written earlier fail to read with InvalidClassException.
         */
        public static class ListBean implements Serializable {

            private int id;
            private String conference_name;
            private List<String> conference_cover_arr;
            private int conference_live_type;
            private String conference_live_qr_code;
            /**
             * This is the one mutable field. setConferenceState changes only this in-memory
             * object, so a copy already serialized keeps its old value until it is written again.
             */
            private int conferenceState;
            private String start_time;
            private String end_time;
            private String addressInfo;
            private String sponsor_name;
            private String order_sn;
            /**
             * order_state and pay_status are ints while price is text, so any price arithmetic
             * needs the caller to parse it.
             */
            private int order_state;
            private int pay_status;
            private String price;
            private String created_at;
            private String buyer_name;
            private String buyer_mobile;
            private int user_card;
            private String qrcode;
            private int is_lecturer;
            private int is_offline;
            /**
             * The is_* fields are int flags; an unfilled flag reads 0, the same as an explicit 0.
             */
            private int is_audit_yet;
            private int is_train_yet;
            private String live_link;
            private int live_status;
            private String live_original_id;
            private String live_streaming_url2;

            public int getId() {
                return id;
            }

            public String getConference_name() {
                return conference_name;
            }

            public List<String> getConference_cover_arr() {
                return conference_cover_arr;
            }

            public int getConference_live_type() {
                return conference_live_type;
            }

            public String getConference_live_qr_code() {
                return conference_live_qr_code;
            }

            public int getConferenceState() {
                return conferenceState;
            }

            public void setConferenceState(int conferenceState) {
                this.conferenceState = conferenceState;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getAddressInfo() {
                return addressInfo;
            }

            public String getSponsor_name() {
                return sponsor_name;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public int getOrder_state() {
                return order_state;
            }

            public int getPay_status() {
                return pay_status;
            }

            public String getPrice() {
                return price;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getBuyer_name() {
                return buyer_name;
            }

            public String getBuyer_mobile() {
                return buyer_mobile;
            }

            public int getUser_card() {
                return user_card;
            }

            public String getQrcode() {
                return qrcode;
            }

            public int getIs_lecturer() {
                return is_lecturer;
            }

            public int getIs_offline() {
                return is_offline;
            }

            public int getIs_audit_yet() {
                return is_audit_yet;
            }

            public int getIs_train_yet() {
                return is_train_yet;
            }

            public String getLive_link() {
                return live_link;
            }

            public int getLive_status() {
                return live_status;
            }

            public String getLive_original_id() {
                return live_original_id;
            }

            public String getLive_streaming_url2() {
                return live_streaming_url2;
            }
        }
    }
}
