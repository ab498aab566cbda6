/*
 * Describes one block of the shop home page, with its fields on the outer class itself rather than
 * in a DataBean wrapper: the block's kind, its layout hints and its items.
 */
package com.project.module_shop.bean;

import java.util.List;

/**
 * One block of the shop home page: type "LBT" (banner), "JG" (tiles, nums per row) or "GGW"
 * (ads laid out by column "a:b").
 */
public class ShopBannerAndRecommendBean {
    private String type;
    private int nums;
    /**
     * column is text of the form "a:b", so a layout has to split it on the colon, for example
     * "1:2" into 1 and 2, before using it.
     */
    private String column;
    /**
     * data is null rather than empty when the response lacks it.
     */
    private List<DataBean> data;

    public String getType() {
        return type;
    }

    public int getNums() {
        return nums;
    }

    public String getColumn() {
        return column;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * label "list" opens a goods list whose category id is value; other labels open a linked target.
     * column is the picture's "w:h" ratio.
     */
    public static class DataBean {
        private String image;
        private String name;
        private String label;
        /**
         * value is text even when it holds a category id, so opening a goods list means parsing it
         * to a number.
         */
        private String value;
        private String column;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public String getColumn() {
            return column;
        }
    }
}
