/*
 * Models the pickup warehouse's stock: the code and msg envelope, a DataBean with an open flag,
 * total and a list, and a ListBean row per goods item. Only the rows implement Serializable; the
 * outer beans do not. So one row can travel in an Intent, but the whole response cannot be passed
 * that way.
 */
package com.valmetec.module_my.module;

import java.io.Serializable;
import java.util.List;

/**
 * Stock of the pickup warehouse and whether pickup is open.
 */
public class InventoryBean {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * isPickUpOpen is an int flag, not a boolean, so test it against a number; a missing key
         * reads 0.
         */
        private int isPickUpOpen;
        /**
         * This total belongs to the page, while ListBean.total belongs to one item; the shared
         * name does not link the two.
         */
        private int total;
        private List<ListBean> list;

        public int getIsPickUpOpen() {
            return isPickUpOpen;
        }

        public void setIsPickUpOpen(int isPickUpOpen) {
            this.isPickUpOpen = isPickUpOpen;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Serializable: the stock screen hands one row to the adjust screen in an Intent.
         */
        public static class ListBean implements Serializable {
            /**
             * Every field is an int or a String, so the row serialises as it stands. Adding a
             * field of a non-Serializable type would make putting the row in an Intent fail at
             * runtime with NotSerializableException.
             */
            private int goodsId;
            private String goodsImg;
            private String goodsName;
            /**
             * surplus, total, num and canNum are four separate counts, and nothing here enforces
             * any relation between them; for example, canNum may exceed surplus.
             */
            private int surplus;
            private int total;
            private int num;
            private int canNum;

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getSurplus() {
                return surplus;
            }

            public void setSurplus(int surplus) {
                this.surplus = surplus;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getCanNum() {
                return canNum;
            }

            public void setCanNum(int canNum) {
                this.canNum = canNum;
            }
        }
    }
}
