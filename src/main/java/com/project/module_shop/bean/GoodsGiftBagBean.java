/*
 * Describes a gift bag detail: DataBean pairs the bag's own fields with a goods record whose spec
 * list holds a spec id and stock per spec. The outer class holds no fields, and no nested class
 * has setters, so readers only see what was filled in when the object was built from the response.
 */
package com.project.module_shop.bean;

import java.util.List;

/**
 * Upgrade gift bag detail: the bag itself and the goods it ships.
 */
public class GoodsGiftBagBean {

    public static class DataBean {
        private GiftbagBean giftbag;
        private GoodsBean goods;

        public GiftbagBean getGiftbag() {
            return giftbag;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        /**
         * is_show_price 0 makes the bag a free sign-up; content is HTML.
         */
        public static class GiftbagBean {
            private int giftbag_id;
            private String name;
            /**
             * price and buy_num arrive as strings, so a caller must parse them before doing any
             * arithmetic.
             */
            private String price;
            private String profile;
            private String buy_num;
            private String get_score_text;
            private String icon;
            /**
             * A missing is_show_price reads as 0, so an absent field makes the bag look like a
             * free sign-up.
             */
            private int is_show_price;
            private String content;

            public int getGiftbag_id() {
                return giftbag_id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getProfile() {
                return profile;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public String getGet_score_text() {
                return get_score_text;
            }

            public String getIcon() {
                return icon;
            }

            public int getIs_show_price() {
                return is_show_price;
            }

            public String getContent() {
                return content;
            }
        }

        public static class GoodsBean {
            private String spec_type;
            /**
             * spec is null, not empty, when the response lacks it, so iterating it needs a null
             * check first.
             */
            private List<SpecBean> spec;

            public String getSpec_type() {
                return spec_type;
            }

            public List<SpecBean> getSpec() {
                return spec;
            }

            public static class SpecBean {
                private int goods_spec_id;
                /**
                 * Both ids and counts default to 0 when absent, so a missing stock_num looks like
                 * no stock.
                 */
                private int stock_num;

                public int getGoods_spec_id() {
                    return goods_spec_id;
                }

                public int getStock_num() {
                    return stock_num;
                }
            }
        }
    }
}
