/*
 * Models one page of pickup orders: a code and msg envelope, a DataBean with total and list, and
 * ListBean rows. Each row holds the buyer's name, mobile and avatar, the order numbers, two status
 * ints, a type string and one nested GoodsBean. A row view reads the status ints, then goods for
 * image, name, count and price. Getters return the stored references, so a missing goods object or
 * list is null and must be checked before use.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * One page of pickup orders for the warehouse staff.
 */
public class DeliveryBean {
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
         * total comes from the server separately from list, so neither value can be derived from
         * the other.
         */
        private int total;
        private List<ListBean> list;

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
         * order_status 30 done, 40 to pick up, 60 after-sale; type names the after-sale kind ("仅退款" or a return).
         */
        public static class ListBean {
            /**
             * order_id is the numeric key and order_no is the order number as text; keep both,
             * since text can hold leading zeros that an int would drop.
             */
            private int order_id;
            private String order_no;
            /**
             * order_status is compared with ==; a value outside the documented ones is still
             * stored unchanged, because nothing here checks the range.
             */
            private int order_status;
            /**
             * refund_status is a separate int whose values are not listed here; it reads 0 when
             * absent, the same as a real 0.
             */
            private int refund_status;
            /**
             * type can be null when a row is sent without it, so compare with the literal on the
             * left, as in "x".equals(type), to avoid a NullPointerException.
             */
            private String type;
            private String avatar;
            private String truename;
            private String mobile;
            private String createtime;
            /**
             * goods is a single GoodsBean per order rather than a list, so only what the server
             * puts in this one object can be shown.
             */
            private GoodsBean goods;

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

            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public int getRefund_status() {
                return refund_status;
            }

            public void setRefund_status(int refund_status) {
                this.refund_status = refund_status;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public void setGoods(GoodsBean goods) {
                this.goods = goods;
            }

            public static class GoodsBean {
                private String images;
                private String goods_name;
                /**
                 * total_num and goods_price are text; for example, "2" and "15.50" give 31.00 only
                 * after Integer.parseInt and new BigDecimal then multiply.
                 */
                private String total_num;
                private String goods_price;
                private String spec_name;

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

                public String getTotal_num() {
                    return total_num;
                }

                public void setTotal_num(String total_num) {
                    this.total_num = total_num;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public String getSpec_name() {
                    return spec_name;
                }

                public void setSpec_name(String spec_name) {
                    this.spec_name = spec_name;
                }
            }
        }
    }
}
