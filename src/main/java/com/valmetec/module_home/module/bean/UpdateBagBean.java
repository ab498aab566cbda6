/*
 * Models one page of upgrade gift bags as plain beans with getters and setters. DataBean holds the
 * page's rows and a total count. Each RowsBean is one bag: its id, name, icon, profile text,
 * price, two display texts, a show-price flag and a purchase count. The fields keep the payload's
 * snake_case names, so a rename would stop a field from binding if the payload is mapped by field
 * name.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * One page of upgrade gift bags (HomeApi.update_course_bag).
 */
public class UpdateBagBean {

    /**
     * is_show_price 0 hides price and sales.
     */
    public static class DataBean {
        /**
         * Stays null until it is set or parsed, because nothing here creates an empty list, so
         * readers must check for null before iterating.
         */
        private List<RowsBean> rows;
        /**
         * Set on its own, apart from rows, and nothing here keeps it equal to rows.size(), so the
         * two can differ.
         */
        private int total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RowsBean {
            /**
             * An int, so a bag whose payload has no id reads as 0 rather than null.
             */
            private int giftbag_id;
            private String name;
            private String icon;
            private String profile;
            private String points_worth_money_text;
            /**
             * Kept as text, so it is shown as given and no arithmetic is done on it here.
             */
            private String price;
            private String get_score_text;
            /**
             * An int flag that defaults to 0 when absent, which is the value that hides price and
             * sales.
             */
            private int is_show_price;
            /**
             * Defaults to 0 when the payload omits it.
             */
            private int buy_num;

            public int getGiftbag_id() {
                return giftbag_id;
            }

            public void setGiftbag_id(int giftbag_id) {
                this.giftbag_id = giftbag_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getProfile() {
                return profile;
            }

            public void setProfile(String profile) {
                this.profile = profile;
            }

            public String getPoints_worth_money_text() {
                return points_worth_money_text;
            }

            public void setPoints_worth_money_text(String points_worth_money_text) {
                this.points_worth_money_text = points_worth_money_text;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getGet_score_text() {
                return get_score_text;
            }

            public void setGet_score_text(String get_score_text) {
                this.get_score_text = get_score_text;
            }

            public int getIs_show_price() {
                return is_show_price;
            }

            public void setIs_show_price(int is_show_price) {
                this.is_show_price = is_show_price;
            }

            public int getBuy_num() {
                return buy_num;
            }

            public void setBuy_num(int buy_num) {
                this.buy_num = buy_num;
            }
        }
    }
}
