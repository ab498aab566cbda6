/*
 * Models a page of orders: DataBean wraps a list of ListBean orders, each with one GoodsBean line.
 * Most order states and all money amounts are text, while refund_status, isPickUp and the
 * commission flag are ints. ListBean and GoodsBean have explicit no-arg constructors and setters
 * for the id, number, status, prices and goods. An order can therefore be assembled or edited in
 * code as well as read.
 */
package com.valmetec.common.bean;

import java.util.List;
import java.io.Serializable;

/**
 * Page of the user's orders; an order is carried in a Bundle to its detail and action screens.
 */
public class MyOrderBean {

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable, and goods is of a Serializable type, so the whole order with its goods
         * line survives Java serialization. A new field of a non-serializable type would make
         * writing throw NotSerializableException. No serialVersionUID is declared, so any change
         * to the fields changes the computed one.
         */
        public static class ListBean implements Serializable {

            /**
             * order_id is an int while order_no and order_sn are text. They are separate values,
             * and setting one does not change the others.
             */
            private int order_id;
            private String order_no;
            private String order_sn;
            private String order_type;
            /**
             * The status values are Strings, so compare them with equals, since == tests identity.
             */
            private String order_status;
            private String pay_status;
            private String payment_code;
            /**
             * pay_price, total_price and express_price are text amounts and nothing here computes
             * totals. Setting total_price leaves pay_price unchanged, so the caller keeps them
             * consistent.
             */
            private String pay_price;
            private String total_price;
            private String express_price;
            private String freight_status;
            private String receipt_status;
            /**
             * refund_status is an int, unlike the other states; an unfilled value reads 0.
             */
            private int refund_status;
            private String is_commented;
            private int is_split_commission_settlement;
            private int isPickUp;
            private String createtime;
            private String name;
            private String phone;
            private String mergename;
            private String detail;
            private GoodsBean goods;

            /**
             * This explicit no-arg constructor lets callers build an order by hand and fill it
             * through the setters.
             */
            public ListBean() {
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_type() {
                return order_type;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getPay_status() {
                return pay_status;
            }

            public String getPayment_code() {
                return payment_code;
            }

            public String getPay_price() {
                return pay_price;
            }

            public void setPay_price(String pay_price) {
                this.pay_price = pay_price;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getExpress_price() {
                return express_price;
            }

            public String getFreight_status() {
                return freight_status;
            }

            public String getReceipt_status() {
                return receipt_status;
            }

            public int getRefund_status() {
                return refund_status;
            }

            public String getIs_commented() {
                return is_commented;
            }

            public int getIs_split_commission_settlement() {
                return is_split_commission_settlement;
            }

            public int getIsPickUp() {
                return isPickUp;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getMergename() {
                return mergename;
            }

            public String getDetail() {
                return detail;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            /**
             * Stores the given GoodsBean by reference without copying it, so later edits to that
             * object show through this order.
             */
            public void setGoods(GoodsBean goods) {
                this.goods = goods;
            }

            /**
             * Must stay Serializable because it is a field of ListBean; without it, serializing an
             * order would fail.
             */
            public static class GoodsBean implements Serializable {

                private String goods_name;
                private String goods_price;
                private String images;
                private String spec_name;
                /**
                 * total_num is a count while total_price is text, so a line total such as 2 × 9.50
                 * = 19.00 is held as given, not derived here.
                 */
                private int total_num;
                private String total_price;

                public GoodsBean() {
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public String getImages() {
                    return images;
                }

                public void setImages(String images) {
                    this.images = images;
                }

                public String getSpec_name() {
                    return spec_name;
                }

                public void setSpec_name(String spec_name) {
                    this.spec_name = spec_name;
                }

                public int getTotal_num() {
                    return total_num;
                }

                public void setTotal_num(int total_num) {
                    this.total_num = total_num;
                }

                public String getTotal_price() {
                    return total_price;
                }

                public void setTotal_price(String total_price) {
                    this.total_price = total_price;
                }
            }
        }
    }
}
