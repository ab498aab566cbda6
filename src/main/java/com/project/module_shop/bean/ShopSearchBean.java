/*
 * Holds the goods found by a search directly on the outer class. Its rows are shaped like
 * ShopMainBean's goods rows but have no money_type.
 */
package com.project.module_shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods search answer: the whole data object of the goods list endpoint queried with a search text.
 */
public class ShopSearchBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable: it travels to the detail screen in a sticky event and a route extra.
     */
    public static class ListBean implements Serializable {
        /**
         * This is a separate Serializable type, so a search row cannot be passed where a
         * ShopMainBean row is expected even though most fields match; it too has no
         * serialVersionUID.
         */
        private int goods_id;
        private String goods_name;
        private List<String> images;
        private String good_comment;
        private int payed_num;
        /**
         * show_price defaults to 0 when absent, which leaves your_price hidden.
         */
        private int show_price;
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
