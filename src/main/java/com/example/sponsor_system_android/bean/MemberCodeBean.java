/*
 * Describes one registration looked up by its check-off code. Conference name, address and time
 * range sit on DataBean, while the buyer and code fields sit on the nested orderInfo. orderInfo is
 * null when that key is missing, so guard it before reading buyer details.
 */
package com.example.sponsor_system_android.bean;

/**
 * 按核销码查到的报名（/api/conference/sponsordetailbycode 的 data）。
 */
public class MemberCodeBean {

    public static class DataBean {

        private String conference_name;
        private String addressInfo;
        /**
         * Start and end times are raw strings; the bean does no parsing or ordering of them.
         */
        private String start_time;
        private String end_time;
        private OrderInfoBean orderInfo;

        public String getConference_name() {
            return conference_name;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public static class OrderInfoBean {

            /**
             * The buyer id is an int here, while the buyer name and mobile beside it are strings.
             */
            private int buyer_id;
            private String buyer_name;
            private String buyer_mobile;
            private String charge_off_code;
            private String charge_off_qrcode;
            /**
             * Payment time is also kept as a raw string, exactly as sent.
             */
            private String payment_time;

            public int getBuyer_id() {
                return buyer_id;
            }

            public String getBuyer_name() {
                return buyer_name;
            }

            public String getBuyer_mobile() {
                return buyer_mobile;
            }

            public String getCharge_off_code() {
                return charge_off_code;
            }

            public String getCharge_off_qrcode() {
                return charge_off_qrcode;
            }

            public String getPayment_time() {
                return payment_time;
            }
        }
    }
}
