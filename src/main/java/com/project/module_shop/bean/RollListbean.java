/*
 * Lists coupons as rows inside DataBean. Each row carries display texts, purchase limit and
 * counts, a kind, four permission flags and a usable/disabled icon pair per button. For each of
 * the buy, use, share and give buttons a screen picks one icon of the pair by the matching is_*
 * flag, so every flag goes with two icon fields. Nothing here computes anything; the getters only
 * return what the response held.
 */
package com.project.module_shop.bean;

import java.util.List;

/**
 * Coupons (gift bag rolls) on sale or owned by the user.
 */
public class RollListbean {

    public static class DataBean {
        /**
         * rows is null rather than empty when the response leaves it out.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * r_type is the kind (1 higher study, 2 course, 3 sign-up); the is_* flags (1 = allowed) pick
         * the usable or disabled button icon; limit_buy 0 means no limit.
         */
        public static class RowsBean {
            private int giftbag_id;
            private String name;
            /**
             * price and original_price are display strings, so a caller parses them before
             * comparing them.
             */
            private String price;
            private String original_price;
            private String gift_roll_desc;
            private String giftbg;
            /**
             * Counts default to 0 when absent, so a missing limit_buy reads as no limit at all.
             */
            private int limit_buy;
            private int yet_buy_num;
            private int surplus_roll;
            /**
             * Matches GlobalUtils.HIGHER, CURRICULUM and SIGNUP (1, 2, 3); the 0 of PURCHASED_USED
             * is what is sent for the user's own coupons of every kind.
             */
            private int r_type;
            /**
             * A missing flag reads as 0, which is not the allowed value 1.
             */
            private int is_buy;
            private int is_use;
            private int is_true_use;
            private int is_giving;
            /**
             * Any icon may be null if the response leaves it out, so image loading has to cope
             * with null for both states.
             */
            private String buy_btn_usable_icon;
            private String buy_btn_disabled_icon;
            private String use_btn_usable_icon;
            private String use_btn_disabled_icon;
            private String share_btn_usable_icon;
            private String share_btn_disabled_icon;
            private String giving_btn_usable_icon;
            private String giving_btn_disabled_icon;

            public int getGiftbag_id() {
                return giftbag_id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public String getGift_roll_desc() {
                return gift_roll_desc;
            }

            public String getGiftbg() {
                return giftbg;
            }

            public int getLimit_buy() {
                return limit_buy;
            }

            public int getYet_buy_num() {
                return yet_buy_num;
            }

            public int getSurplus_roll() {
                return surplus_roll;
            }

            public int getR_type() {
                return r_type;
            }

            public int getIs_buy() {
                return is_buy;
            }

            public int getIs_use() {
                return is_use;
            }

            public int getIs_true_use() {
                return is_true_use;
            }

            public int getIs_giving() {
                return is_giving;
            }

            public String getBuy_btn_usable_icon() {
                return buy_btn_usable_icon;
            }

            public String getBuy_btn_disabled_icon() {
                return buy_btn_disabled_icon;
            }

            public String getUse_btn_usable_icon() {
                return use_btn_usable_icon;
            }

            public String getUse_btn_disabled_icon() {
                return use_btn_disabled_icon;
            }

            public String getShare_btn_usable_icon() {
                return share_btn_usable_icon;
            }

            public String getShare_btn_disabled_icon() {
                return share_btn_disabled_icon;
            }

            public String getGiving_btn_usable_icon() {
                return giving_btn_usable_icon;
            }

            public String getGiving_btn_disabled_icon() {
                return giving_btn_disabled_icon;
            }
        }
    }
}
