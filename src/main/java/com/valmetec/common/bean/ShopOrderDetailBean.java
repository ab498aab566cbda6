/*
 * Models one order's detail: DataBean holds identifiers, text states and money amounts, time
 * texts, pickup fields (qrcode, storage name and time, truename, mobile), a delivery address and a
 * goods_list of lines. The address reuses AddressTetailBean nested in
 * GoodsOrderDetailBean.DataBean, so both share one address shape and a change to that class
 * affects both. Nothing here implements Serializable, unlike MyOrderBean, so this detail cannot go
 * through Java serialization as it stands.
 */
package com.valmetec.common.bean;

import java.util.List;

/**
 * Detail of a goods or pickup order.
 */
public class ShopOrderDetailBean {

    public static class DataBean {

        /**
         * isFlag is an int; unfilled, it reads 0, the same as an explicit 0.
         */
        private int isFlag;
        private int order_id;
        private String order_no;
        private String order_sn;
        private String order_type;
        private String order_status;
        private String pay_status;
        private String payment_code;
        private String pay_price;
        private String total_price;
        private String express_price;
        private String freight_status;
        private String receipt_status;
        /**
         * refund_status and is_split_commission_settlement are ints while the other states are
         * Strings, so the two kinds need different comparisons.
         */
        private int refund_status;
        private String is_commented;
        private int is_split_commission_settlement;
        private String createtime;
        /**
         * The *_text times and timeout are ready-made text; nothing here parses or formats them.
         */
        private String pay_time_text;
        private String receipt_time_text;
        private String timeout;
        private String qrcode;
        private String storageName;
        private String storageTime;
        private String truename;
        private String mobile;
        /**
         * This is null when never filled, so callers check it before reading any address part.
         */
        private GoodsOrderDetailBean.DataBean.AddressTetailBean address_tetail;
        /**
         * Each line holds total_num and goods_price text but no line total, so 3 and 12.00 give
         * 36.00 only if the caller multiplies them.
         */
        private List<GoodsListBean> goods_list;

        public int getIsFlag() {
            return isFlag;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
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

        public String getPay_status() {
            return pay_status;
        }

        public String getPayment_code() {
            return payment_code;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getTotal_price() {
            return total_price;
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

        public String getCreatetime() {
            return createtime;
        }

        public String getPay_time_text() {
            return pay_time_text;
        }

        public String getReceipt_time_text() {
            return receipt_time_text;
        }

        public String getTimeout() {
            return timeout;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getStorageName() {
            return storageName;
        }

        public String getStorageTime() {
            return storageTime;
        }

        public String getTruename() {
            return truename;
        }

        public String getMobile() {
            return mobile;
        }

        public GoodsOrderDetailBean.DataBean.AddressTetailBean getAddress_tetail() {
            return address_tetail;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {

            private String goods_name;
            /**
             * goods_attr is a single text value, not a list of attributes.
             */
            private String goods_attr;
            private String goods_price;
            private String images;
            private int total_num;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_attr() {
                return goods_attr;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getImages() {
                return images;
            }

            public int getTotal_num() {
                return total_num;
            }
        }
    }
}
