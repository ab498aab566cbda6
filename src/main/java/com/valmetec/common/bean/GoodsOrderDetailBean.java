/*
 * Read-only view of one order as a detail screen needs it: DataBean carries the order's numbers,
 * states and times, plus three nested parts for the delivery address, the certificate applicant
 * and the goods lines. Nothing in the class sets a field, so every value is what the answer held,
 * and any part the answer left out reads as null, or 0 for the int fields.
 */
package com.valmetec.common.bean;

import java.util.List;

/**
 * Detail of a goods, gift bag or certificate order.
 */
public class GoodsOrderDetailBean {

    public static class DataBean {

        /**
         * order_id is an int while order_no is a String, so the order number is shown exactly as
         * sent.
         */
        private int order_id;
        private String order_no;
        /**
         * Type and status stay Strings, so callers compare text codes rather than ints and must
         * allow for null.
         */
        private String order_type;
        private String order_status;
        /**
         * Money amounts are Strings, so they show exactly as sent; adding them needs parsing
         * first, e.g. "12.50" plus "8.00" parsed gives 20.50.
         */
        private String total_price;
        private String express_price;
        private String express_company;
        private String payment_code;
        private String freight_status;
        private String receipt_status;
        /**
         * These two flags are ints, so a value missing from the answer cannot be told apart from
         * 0.
         */
        private int is_study;
        private int is_through;
        /**
         * Times arrive already as text; nothing here parses or formats them.
         */
        private String createtime;
        private String pay_time_text;
        private String freight_time_text;
        private String receipt_time_text;
        /**
         * Null when the answer has no delivery address, so callers check it before reading area.
         */
        private AddressTetailBean address_tetail;
        /**
         * Likewise null when the answer has no applicant part.
         */
        private CertDetailBean cert_detail;
        /**
         * goods_list is returned as held, not copied, so it may be null and a caller that edits it
         * edits this order.
         */
        private List<GoodsListBean> goods_list;

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getExpress_price() {
            return express_price;
        }

        public String getExpress_company() {
            return express_company;
        }

        public String getPayment_code() {
            return payment_code;
        }

        public String getFreight_status() {
            return freight_status;
        }

        public String getReceipt_status() {
            return receipt_status;
        }

        public int getIs_study() {
            return is_study;
        }

        public int getIs_through() {
            return is_through;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getPay_time_text() {
            return pay_time_text;
        }

        public String getFreight_time_text() {
            return freight_time_text;
        }

        public String getReceipt_time_text() {
            return receipt_time_text;
        }

        public AddressTetailBean getAddress_tetail() {
            return address_tetail;
        }

        public CertDetailBean getCert_detail() {
            return cert_detail;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * Delivery address in two levels: name, phone and street detail here, and province, city
         * and region one level down in area.
         */
        public static class AddressTetailBean {

            private String name;
            private String phone;
            private String detail;
            private AreaBean area;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getDetail() {
                return detail;
            }

            public AreaBean getArea() {
                return area;
            }

            /**
             * Province, city and region are kept apart, so a one-line address has to join them
             * with detail; any of them may be null.
             */
            public static class AreaBean {

                private String province;
                private String city;
                private String region;

                public String getProvince() {
                    return province;
                }

                public String getCity() {
                    return city;
                }

                public String getRegion() {
                    return region;
                }
            }
        }

        /**
         * Certificate applicant as sent: name, sex, ID type and number, plus id_img, card_front
         * and card_back; every field is text.
         */
        public static class CertDetailBean {

            private String applier;
            private String sex;
            private String id_type;
            private String id_num;
            private String id_img;
            private String card_front;
            private String card_back;

            public String getApplier() {
                return applier;
            }

            public String getSex() {
                return sex;
            }

            public String getId_type() {
                return id_type;
            }

            public String getId_num() {
                return id_num;
            }

            public String getId_img() {
                return id_img;
            }

            public String getCard_front() {
                return card_front;
            }

            public String getCard_back() {
                return card_back;
            }
        }

        /**
         * One goods line: images is a single String despite the plural name, total_num is an int
         * count and total_price is text.
         */
        public static class GoodsListBean {

            private String goods_name;
            private String goods_attr;
            private String images;
            private int total_num;
            private String total_price;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_attr() {
                return goods_attr;
            }

            public String getImages() {
                return images;
            }

            public int getTotal_num() {
                return total_num;
            }

            public String getTotal_price() {
                return total_price;
            }
        }
    }
}
