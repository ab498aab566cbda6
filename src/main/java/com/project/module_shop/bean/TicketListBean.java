/*
 * Lists coupon applications three levels down, as DataBean.apply.rows. Each row holds the
 * application id, the generated coupon it concerns, the applicant's name, phone and avatar, the
 * gift name, creation time and status.
 */
package com.project.module_shop.bean;

import java.util.List;

/**
 * Coupon applications waiting for (or done with) the owner's review.
 */
public class TicketListBean {

    public static class DataBean {
        private ApplyBean apply;

        public ApplyBean getApply() {
            return apply;
        }

        public static class ApplyBean {
            private List<RowsBean> rows;

            /**
             * rows is null when absent, and apply may be null too, so a reader checks both before
             * iterating.
             */
            public List<RowsBean> getRows() {
                return rows;
            }

            /**
             * apply_status is pending, pass, refuse or failed; buy_type 2 reviews by SMS.
             */
            public static class RowsBean {
                private int id;
                private int giftbag_roll_generate_id;
                /**
                 * A missing buy_type reads as 0, which is not 2, so such a row is not reviewed by
                 * SMS.
                 */
                private int buy_type;
                private String apply_name;
                private String apply_phone;
                private String apply_avatar;
                private String createtime;
                private String gift_name;
                /**
                 * apply_status is a word, not a number, so compare it with equals, for example
                 * "pending".equals(status); a null status matches none of the four values.
                 */
                private String apply_status;

                public int getId() {
                    return id;
                }

                public int getGiftbag_roll_generate_id() {
                    return giftbag_roll_generate_id;
                }

                public int getBuy_type() {
                    return buy_type;
                }

                public String getApply_name() {
                    return apply_name;
                }

                public String getApply_phone() {
                    return apply_phone;
                }

                public String getApply_avatar() {
                    return apply_avatar;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public String getGift_name() {
                    return gift_name;
                }

                public String getApply_status() {
                    return apply_status;
                }
            }
        }
    }
}
