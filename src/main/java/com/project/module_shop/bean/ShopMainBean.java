/*
 * Carries a category's goods list and carousel in the nested DataBean. Each goods row holds
 * display fields only: images, review text, sales count and three price strings. show_price and
 * money_type choose which price and label a screen shows. Rows are Serializable, so one can be
 * passed whole from screen to screen.
 */
package com.project.module_shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods list of a category (data of the goods list endpoint) with the category's carousel.
 */
public class ShopMainBean {

    public static class DataBean {
        private List<ListBean> list;
        /**
         * carousel may be null, and so may its carousel_data list, when the response leaves them
         * out.
         */
        private CarouselBean carousel;

        public List<ListBean> getList() {
            return list;
        }

        public CarouselBean getCarousel() {
            return carousel;
        }

        public static class CarouselBean {
            private List<String> carousel_data;

            public List<String> getCarousel_data() {
                return carousel_data;
            }
        }

        /**
         * Serializable: it travels to the detail screen in a sticky event and a route extra.
         * show_price 1 shows your_price; money_type 1 means the buyer earns it, else saves it.
         */
        public static class ListBean implements Serializable {
            /**
             * Without a serialVersionUID the JVM derives one from the class shape, so adding or
             * removing a field changes it and an older serialized copy would no longer read back.
             */
            private int goods_id;
            private String goods_name;
            private List<String> images;
            private String good_comment;
            private int payed_num;
            private int show_price;
            private int money_type;
            /**
             * your_price, goods_price and line_price are display strings; a missing show_price
             * reads as 0, so your_price stays hidden.
             */
            private String your_price;
            private String goods_price;
            private String line_price;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public List<String> getImages() {
                return images;
            }

            public String getGood_comment() {
                return good_comment;
            }

            public int getPayed_num() {
                return payed_num;
            }

            public int getShow_price() {
                return show_price;
            }

            public int getMoney_type() {
                return money_type;
            }

            public String getYour_price() {
                return your_price;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getLine_price() {
                return line_price;
            }
        }
    }
}
