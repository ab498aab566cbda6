/*
 * Holds a report response: a time string and one DataBean. That DataBean repeats code, msg and
 * time and has its own nested DataBean, so the same type can hold either the envelope or the inner
 * payload shown in its sample. The payload holds total_money, a goods breakdown, a gift bag
 * breakdown and two subtotal doubles; every value is stored as set, and no total is computed from
 * its parts.
 */
package com.valmetec.module_my.module;

public class ReportBean {

    /**
     * data stays null until setData is called.
     */
    private DataBean data;
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The data field has this same type, so an instance may wrap another one, as in the sample
     * where code and msg sit beside an inner data object.
     */
    public static class DataBean {
        /**
         * code : 200
         * msg : 请求成功
         * data : {"total_money":2523.4,"goods_minute":{"direct_benifit":479.9,"direct_est_benifit":"1079.58","indirect_benifit":0,"direct_orders":6,"indirect_orders":0,"indirect_est_benifit":"0.00"},"gift_bag_minute":{"direct_benifit":2043.5,"indirect_benifit":0,"direct_invite":17,"indirect_invite":0,"total_deep_money":105}}
         */

        private int code;
        private String msg;
        private String time;
        /**
         * Holds another DataBean, which allows nesting to any depth; it stays null unless set.
         */
        private DataBean data;
        /**
         * goods_minute and gift_bag_minute stay null unless set, so check them before reading a
         * breakdown.
         */
        private GoodsMinuteBean goods_minute;
        private GiftBagMinuteBean gift_bag_minute;
        /**
         * total_money is stored, not summed; in the sample the goods direct_benifit of 479.9 plus
         * the gift bag direct_benifit of 2043.5 gives 2523.4, which matches total_money there, but
         * nothing here enforces that.
         */
        private double total_money;
        private double goods_minute_total_money;
        private double gift_bag_minute_total_money;

        public double getTotal_money() {
            return total_money;
        }

        public void setTotal_money(double total_money) {
            this.total_money = total_money;
        }

        public double getGoods_minute_total_money() {
            return goods_minute_total_money;
        }

        /**
         * Takes an int and widens it to the double field, so a fractional subtotal such as 12.5
         * must be cast to int first, which truncates it to 12.
         */
        public void setGoods_minute_total_money(int goods_minute_total_money) {
            this.goods_minute_total_money = goods_minute_total_money;
        }

        public double getGift_bag_minute_total_money() {
            return gift_bag_minute_total_money;
        }

        public void setGift_bag_minute_total_money(double gift_bag_minute_total_money) {
            this.gift_bag_minute_total_money = gift_bag_minute_total_money;
        }

        public GoodsMinuteBean getGoods_minute() {
            return goods_minute;
        }

        public void setGoods_minute(GoodsMinuteBean goods_minute) {
            this.goods_minute = goods_minute;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public GiftBagMinuteBean getGift_bag_minute() {
            return gift_bag_minute;
        }

        public void setGift_bag_minute(GiftBagMinuteBean gift_bag_minute) {
            this.gift_bag_minute = gift_bag_minute;
        }

        /**
         * Goods breakdown: realized and estimated benefit, each split into direct and indirect,
         * plus order counts; all six fields are doubles, the counts included.
         */
        public static class GoodsMinuteBean {
            /**
             * direct_benifit : 479.9
             * direct_est_benifit : 1079.58
             * indirect_benifit : 0
             * direct_orders : 6
             * indirect_orders : 0
             * indirect_est_benifit : 0.00
             */

            private double direct_benifit;
            /**
             * The sample shows this estimate as a quoted string, but the field is a double, so
             * that value has to be converted to a number before it can be stored here.
             */
            private double direct_est_benifit;
            private double indirect_benifit;
            /**
             * The order counts are doubles, so a count of 6 reads back as 6.0 and needs a cast
             * before use as an int.
             */
            private double direct_orders;
            private double indirect_orders;
            private double indirect_est_benifit;

            public double getDirect_benifit() {
                return direct_benifit;
            }

            public void setDirect_benifit(double direct_benifit) {
                this.direct_benifit = direct_benifit;
            }

            public double getIndirect_benifit() {
                return indirect_benifit;
            }

            /**
             * Takes an int, so only whole values can be set this way, while getIndirect_benifit
             * returns a double.
             */
            public void setIndirect_benifit(int indirect_benifit) {
                this.indirect_benifit = indirect_benifit;
            }

            public double getDirect_orders() {
                return direct_orders;
            }

            public void setDirect_orders(double direct_orders) {
                this.direct_orders = direct_orders;
            }

            public double getIndirect_orders() {
                return indirect_orders;
            }

            public void setIndirect_orders(double indirect_orders) {
                this.indirect_orders = indirect_orders;
            }

            public double getDirect_est_benifit() {
                return direct_est_benifit;
            }

            public void setDirect_est_benifit(double direct_est_benifit) {
                this.direct_est_benifit = direct_est_benifit;
            }

            public double getIndirect_est_benifit() {
                return indirect_est_benifit;
            }

            public void setIndirect_est_benifit(double indirect_est_benifit) {
                this.indirect_est_benifit = indirect_est_benifit;
            }
        }

        /**
         * Gift bag breakdown; the benefit amounts and total_deep_money are doubles, and the counts
         * are ints.
         */
        public static class GiftBagMinuteBean {
            /**
             * direct_benifit : 2043.5
             * indirect_benifit : 0
             * direct_invite : 17
             * indirect_invite : 0
             * total_deep_money : 105
             */

            private double direct_benifit;
            private double indirect_benifit;
            private int direct_invite;
            private int indirect_invite;
            /**
             * Held as a double, so a fractional value from the response fits.
             */
            private double total_deep_money;

            public double getDirect_benifit() {
                return direct_benifit;
            }

            public void setDirect_benifit(double direct_benifit) {
                this.direct_benifit = direct_benifit;
            }

            public double getIndirect_benifit() {
                return indirect_benifit;
            }

            /**
             * As in the goods breakdown, this setter takes an int while the field and the getter
             * use double.
             */
            public void setIndirect_benifit(int indirect_benifit) {
                this.indirect_benifit = indirect_benifit;
            }

            public int getDirect_invite() {
                return direct_invite;
            }

            public void setDirect_invite(int direct_invite) {
                this.direct_invite = direct_invite;
            }

            public int getIndirect_invite() {
                return indirect_invite;
            }

            public void setIndirect_invite(int indirect_invite) {
                this.indirect_invite = indirect_invite;
            }

            public double getTotal_deep_money() {
                return total_deep_money;
            }

            /**
             * Takes an int, so this setter can store only whole values in the double field; the
             * sample's 105 becomes 105.0.
             */
            public void setTotal_deep_money(int total_deep_money) {
                this.total_deep_money = total_deep_money;
            }
        }
    }
}
