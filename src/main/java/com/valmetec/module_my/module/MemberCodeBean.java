/*
 * Carries a ticket looked up by its check-off code. The code and msg envelope wraps a DataBean
 * with the conference name, place and times, and that DataBean nests an OrderInfoBean with buyer
 * and payment details. A check-off screen reads the conference fields from DataBean and the buyer
 * from getData().getOrderInfo(). Either level can be null if the server leaves it out. The
 * envelope's int code and the ticket's charge_off_code are separate fields.
 */
package com.valmetec.module_my.module;

/**
 * Ticket found by its check-off code.
 */
public class MemberCodeBean {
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
        private String conference_name;
        /**
         * addressInfo is camelCase among snake_case neighbours, and its spelling is kept as it
         * stands.
         */
        private String addressInfo;
        /**
         * start_time and end_time are text, so compare them as times only after parsing with the
         * format the server uses.
         */
        private String start_time;
        private String end_time;
        /**
         * orderInfo is a nested object, so it can be null even when the conference fields above
         * are set.
         */
        private OrderInfoBean orderInfo;

        public String getConference_name() {
            return conference_name;
        }

        public void setConference_name(String conference_name) {
            this.conference_name = conference_name;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public void setAddressInfo(String addressInfo) {
            this.addressInfo = addressInfo;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public static class OrderInfoBean {
            /**
             * buyer_id is an int that reads 0 when absent; buyer_name and buyer_mobile are text.
             */
            private int buyer_id;
            private String buyer_name;
            private String buyer_mobile;
            /**
             * charge_off_code and charge_off_qrcode are separate strings, and nothing here checks
             * that they match.
             */
            private String charge_off_code;
            private String charge_off_qrcode;
            /**
             * order_amount is text, so parse it with new BigDecimal before comparing; for example,
             * new BigDecimal("0.00").compareTo(BigDecimal.ZERO) gives 0.
             */
            private String order_amount;
            private String payment_time;
            /**
             * first_train is an int, not a boolean, so test it against a number; a missing key
             * reads 0.
             */
            private int first_train;
            private String card_image;

            public int getBuyer_id() {
                return buyer_id;
            }

            public void setBuyer_id(int buyer_id) {
                this.buyer_id = buyer_id;
            }

            public String getBuyer_name() {
                return buyer_name;
            }

            public void setBuyer_name(String buyer_name) {
                this.buyer_name = buyer_name;
            }

            public String getBuyer_mobile() {
                return buyer_mobile;
            }

            public void setBuyer_mobile(String buyer_mobile) {
                this.buyer_mobile = buyer_mobile;
            }

            public String getCharge_off_code() {
                return charge_off_code;
            }

            public void setCharge_off_code(String charge_off_code) {
                this.charge_off_code = charge_off_code;
            }

            public String getCharge_off_qrcode() {
                return charge_off_qrcode;
            }

            public void setCharge_off_qrcode(String charge_off_qrcode) {
                this.charge_off_qrcode = charge_off_qrcode;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public String getPayment_time() {
                return payment_time;
            }

            public void setPayment_time(String payment_time) {
                this.payment_time = payment_time;
            }

            public int getFirst_train() {
                return first_train;
            }

            public void setFirst_train(int first_train) {
                this.first_train = first_train;
            }

            public String getCard_image() {
                return card_image;
            }

            public void setCard_image(String card_image) {
                this.card_image = card_image;
            }
        }
    }
}
