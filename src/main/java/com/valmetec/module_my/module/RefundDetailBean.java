/*
 * Holds the after-sale request of one order. The outer code and msg wrap a DataBean that keeps the
 * request's own fields, the buyer's truename and mobile, a return AddressBean and a list of
 * GoodsBean lines. Almost every value, including status, amounts and times, is a String, so a
 * caller parses or compares text. No method does more than store or return a field, so nested
 * objects and lists are null until set.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * After-sale request of one order, with the return address and the goods.
 */
public class RefundDetailBean {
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

    /**
     * status 10/20/30 in progress, 40 withdrawn, 50 refused, 60 refunded.
     */
    public static class DataBean {
        /**
         * An int id, while orderNo below is the text order number; the two are held apart.
         */
        private int order_id;
        /**
         * The order's own status, separate from status, which belongs to the refund request.
         */
        private String order_status;
        private String orderNo;
        private String type;
        private String reason;
        /**
         * The amount is text, so parse it before arithmetic; nothing here checks it against the
         * goods prices.
         */
        private String refund_sum;
        private String refund_sn;
        /**
         * A string, so the codes in the DataBean comment compare as text, such as
         * "40".equals(status), not as integers.
         */
        private String status;
        /**
         * Kept as text; nothing here turns it into a time or a countdown.
         */
        private String timeout;
        private String remark;
        /**
         * A single string rather than a list, unlike the lists used elsewhere in this class.
         */
        private String images;
        /**
         * Return shipping details; both stay null until the response carries them.
         */
        private String express_company;
        private String express_no;
        private String created_at;
        private String updated_at;
        /**
         * The buyer's name and mobile, held apart from the name and phone inside address.
         */
        private String truename;
        private String mobile;
        /**
         * Null when the response has no address, so a caller must check it before reading any of
         * its parts.
         */
        private AddressBean address;
        /**
         * One entry per goods line; it may be null or empty, so check before iterating.
         */
        private List<GoodsBean> goods;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getRefund_sum() {
            return refund_sum;
        }

        public void setRefund_sum(String refund_sum) {
            this.refund_sum = refund_sum;
        }

        public String getRefund_sn() {
            return refund_sn;
        }

        public void setRefund_sn(String refund_sn) {
            this.refund_sn = refund_sn;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTimeout() {
            return timeout;
        }

        public void setTimeout(String timeout) {
            this.timeout = timeout;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getExpress_company() {
            return express_company;
        }

        public void setExpress_company(String express_company) {
            this.express_company = express_company;
        }

        public String getExpress_no() {
            return express_no;
        }

        public void setExpress_no(String express_no) {
            this.express_no = express_no;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * Return address split into province, city and area names plus the street address, all as
         * separate strings that a caller must join for display.
         */
        public static class AddressBean {
            private String name;
            private String phone;
            private String provinceName;
            private String cityName;
            private String areaName;
            private String address;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        public static class GoodsBean {
            /**
             * A single string per goods line, like images on DataBean.
             */
            private String images;
            private String goods_name;
            /**
             * The chosen attributes as one string; nothing here splits it.
             */
            private String goods_attr;
            /**
             * A text price, so "12.50" keeps its decimals but must be parsed before arithmetic.
             */
            private String goods_price;
            /**
             * The only numeric value of the line; it is 0 if the response leaves it out.
             */
            private int total_num;
            /**
             * Stored as sent, not worked out here from goods_price and total_num.
             */
            private String total_price;

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_attr() {
                return goods_attr;
            }

            public void setGoods_attr(String goods_attr) {
                this.goods_attr = goods_attr;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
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
