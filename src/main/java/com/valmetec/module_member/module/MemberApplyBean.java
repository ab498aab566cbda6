/*
 * Groups the parsed sign-up answer in DataBean: the score, the outcome, the conference as shown
 * for payment, and the order placed. Fields that are never set stay null, and apply_status stays
 * 0, so readers check each part before using it.
 */
package com.valmetec.module_member.module;

/**
 * Answer of a sign-up (MemberService.requestMemberApply) and of the two identity steps
 * (requestMemberApplyInfor, requestMemberPhotoInfor, the latter with the score).
 */
public class MemberApplyBean {

    public static class DataBean {
        /**
         * The score is kept as a string, so it is shown as sent without parsing.
         */
        private String score;
        private ApplyinfoBean applyinfo;
        private ConferenceBean conference;
        private OrderBean order;

        public String getScore() {
            return score;
        }

        public ApplyinfoBean getApplyinfo() {
            return applyinfo;
        }

        public ConferenceBean getConference() {
            return conference;
        }

        public OrderBean getOrder() {
            return order;
        }

        /**
         * Outcome of the sign-up: apply_status picks the next screen, apply_reason is shown as is.
         */
        public static class ApplyinfoBean {
            /**
             * This stays 0 when the answer leaves it out, so readers need a branch for values that
             * match no known state.
             */
            private int apply_status;
            private String apply_reason;

            public int getApply_status() {
                return apply_status;
            }

            public String getApply_reason() {
                return apply_reason;
            }
        }

        /**
         * The conference as the pay screen shows it.
         */
        public static class ConferenceBean {
            private String conference_cover;
            private String conference_name;
            private String start_time;
            private String end_time;
            private String addressInfo;
            /**
             * The price stays a string as sent; nothing here computes with it.
             */
            private String order_conference_price;

            public String getConference_cover() {
                return conference_cover;
            }

            public String getConference_name() {
                return conference_name;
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

            public String getOrder_conference_price() {
                return order_conference_price;
            }
        }

        /**
         * The order the sign-up placed.
         */
        public static class OrderBean {
            /**
             * The order number is kept as a string, exactly as the answer gives it.
             */
            private String order_sn;

            public String getOrder_sn() {
                return order_sn;
            }
        }
    }
}
