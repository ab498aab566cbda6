/*
 * Holds a create-order response for a playback: a time string and one data object with an
 * apply_status int and the full order record. The order keeps money amounts and timestamps as
 * strings, ids and status codes as ints, room_id as a long, and four loosely typed Object fields.
 * Nothing here parses, validates or computes anything, so each getter returns exactly what was
 * last set.
 */
package com.valmetec.module_my.module;

public class PlayBackCreateOrderBean {

    /**
     * data stays null until setData is called, so check it before reading the order.
     */
    private DataBean data;
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * order stays null until setOrder is called.
         */
        private OrderBean order;
        /**
         * apply_status is an int whose codes are not interpreted here; it stays 0 if never set, so
         * 0 cannot be told apart from a missing value.
         */
        private int apply_status;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public int getApply_status() {
            return apply_status;
        }

        public void setApply_status(int apply_status) {
            this.apply_status = apply_status;
        }

        /**
         * Flat record of one order; every setter stores its value as given, with no checks, copies
         * or range limits.
         */
        public static class OrderBean {

            /**
             * id, conference_id, buyer_id, conference_class_id and playback_id are ints, so no
             * value above 2147483647 can be held in them.
             */
            private int id;
            private String order_sn;
            private int conference_id;
            /**
             * room_id alone is a long, so a room number too large for an int still fits; keep it
             * as a long when passing it on, because a cast to int would cut off the high bits.
             */
            private long room_id;
            private int buyer_id;
            /**
             * order_type, order_from and order_state are int codes, and no meaning is decoded from
             * them in this class.
             */
            private int order_type;
            private int order_from;
            private int order_state;
            private String conference_name;
            private int conference_class_id;
            /**
             * is_offline is an int rather than a boolean, so test it by value.
             */
            private int is_offline;
            /**
             * buyer_name and buyer_mobile are plain strings with no format check.
             */
            private String buyer_name;
            private String buyer_mobile;
            /**
             * pay_status is an int code that is kept separately from order_state; this class does
             * not keep the two in step.
             */
            private int pay_status;
            /**
             * payment_time and the other time fields are strings, so comparing or sorting them
             * needs parsing outside this class.
             */
            private String payment_time;
            /**
             * pay_amount, playback_amount, order_amount and refund_sum are strings, so any
             * arithmetic on them needs parsing first; Double.parseDouble throws on a null or empty
             * value.
             */
            private String pay_amount;
            private String payment_code;
            private String finnshed_time;
            private String playback_amount;
            private String order_amount;
            /**
             * is_del and delete_type are plain ints; neither one removes or hides the record here.
             */
            private int is_del;
            private int delete_type;
            /**
             * void_reason is typed Object, so its runtime type depends on what was set; callers
             * must check it or cast it before use.
             */
            private Object void_reason;
            /**
             * is_refund is an int flag; the refund fields are each read on their own, and none is
             * derived from another here.
             */
            private int is_refund;
            private String refund_reason;
            /**
             * refund_remark, refund_check_id and refund_check_name are Object, like void_reason,
             * so their getters may return null or a value of any type.
             */
            private Object refund_remark;
            private String refund_sum;
            private Object refund_check_id;
            private Object refund_check_name;
            /**
             * refund_check_status is an int and stays 0 when never set.
             */
            private int refund_check_status;
            private String refund_time;
            private String settlement_time;
            /**
             * settlement_state is a string, unlike the int status fields, so compare it with
             * equals.
             */
            private String settlement_state;
            /**
             * automatic_cancel is only an int value; no timer or cancel logic lives in this class.
             */
            private int automatic_cancel;
            private String createtime;
            private String updatetime;
            private String deletetime;
            private int playback_id;
            /**
             * playback_describe and playback_cover are plain strings, stored as given.
             */
            private String playback_describe;
            private String playback_cover;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public int getConference_id() {
                return conference_id;
            }

            public void setConference_id(int conference_id) {
                this.conference_id = conference_id;
            }

            /**
             * Returns a long; storing it in an int needs an explicit cast, and that cast drops the
             * high bits.
             */
            public long getRoom_id() {
                return room_id;
            }

            /**
             * Takes a long, so int arguments widen to it without loss.
             */
            public void setRoom_id(long room_id) {
                this.room_id = room_id;
            }

            public int getBuyer_id() {
                return buyer_id;
            }

            public void setBuyer_id(int buyer_id) {
                this.buyer_id = buyer_id;
            }

            public int getOrder_type() {
                return order_type;
            }

            public void setOrder_type(int order_type) {
                this.order_type = order_type;
            }

            public int getOrder_from() {
                return order_from;
            }

            public void setOrder_from(int order_from) {
                this.order_from = order_from;
            }

            public int getOrder_state() {
                return order_state;
            }

            public void setOrder_state(int order_state) {
                this.order_state = order_state;
            }

            public String getConference_name() {
                return conference_name;
            }

            public void setConference_name(String conference_name) {
                this.conference_name = conference_name;
            }

            public int getConference_class_id() {
                return conference_class_id;
            }

            public void setConference_class_id(int conference_class_id) {
                this.conference_class_id = conference_class_id;
            }

            public int getIs_offline() {
                return is_offline;
            }

            public void setIs_offline(int is_offline) {
                this.is_offline = is_offline;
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

            public int getPay_status() {
                return pay_status;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            public String getPayment_time() {
                return payment_time;
            }

            public void setPayment_time(String payment_time) {
                this.payment_time = payment_time;
            }

            /**
             * Returns the stored string unchanged, not a number.
             */
            public String getPay_amount() {
                return pay_amount;
            }

            public void setPay_amount(String pay_amount) {
                this.pay_amount = pay_amount;
            }

            public String getPayment_code() {
                return payment_code;
            }

            public void setPayment_code(String payment_code) {
                this.payment_code = payment_code;
            }

            public String getFinnshed_time() {
                return finnshed_time;
            }

            public void setFinnshed_time(String finnshed_time) {
                this.finnshed_time = finnshed_time;
            }

            public String getPlayback_amount() {
                return playback_amount;
            }

            public void setPlayback_amount(String playback_amount) {
                this.playback_amount = playback_amount;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public int getIs_del() {
                return is_del;
            }

            public void setIs_del(int is_del) {
                this.is_del = is_del;
            }

            public int getDelete_type() {
                return delete_type;
            }

            public void setDelete_type(int delete_type) {
                this.delete_type = delete_type;
            }

            /**
             * Returns Object; check the runtime type before casting, because a wrong cast throws
             * ClassCastException.
             */
            public Object getVoid_reason() {
                return void_reason;
            }

            /**
             * Accepts any object, including null, with no type check.
             */
            public void setVoid_reason(Object void_reason) {
                this.void_reason = void_reason;
            }

            public int getIs_refund() {
                return is_refund;
            }

            public void setIs_refund(int is_refund) {
                this.is_refund = is_refund;
            }

            public String getRefund_reason() {
                return refund_reason;
            }

            public void setRefund_reason(String refund_reason) {
                this.refund_reason = refund_reason;
            }

            public Object getRefund_remark() {
                return refund_remark;
            }

            public void setRefund_remark(Object refund_remark) {
                this.refund_remark = refund_remark;
            }

            public String getRefund_sum() {
                return refund_sum;
            }

            public void setRefund_sum(String refund_sum) {
                this.refund_sum = refund_sum;
            }

            public Object getRefund_check_id() {
                return refund_check_id;
            }

            public void setRefund_check_id(Object refund_check_id) {
                this.refund_check_id = refund_check_id;
            }

            public Object getRefund_check_name() {
                return refund_check_name;
            }

            public void setRefund_check_name(Object refund_check_name) {
                this.refund_check_name = refund_check_name;
            }

            public int getRefund_check_status() {
                return refund_check_status;
            }

            public void setRefund_check_status(int refund_check_status) {
                this.refund_check_status = refund_check_status;
            }

            public String getRefund_time() {
                return refund_time;
            }

            public void setRefund_time(String refund_time) {
                this.refund_time = refund_time;
            }

            public String getSettlement_time() {
                return settlement_time;
            }

            public void setSettlement_time(String settlement_time) {
                this.settlement_time = settlement_time;
            }

            public String getSettlement_state() {
                return settlement_state;
            }

            public void setSettlement_state(String settlement_state) {
                this.settlement_state = settlement_state;
            }

            public int getAutomatic_cancel() {
                return automatic_cancel;
            }

            public void setAutomatic_cancel(int automatic_cancel) {
                this.automatic_cancel = automatic_cancel;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public String getDeletetime() {
                return deletetime;
            }

            public void setDeletetime(String deletetime) {
                this.deletetime = deletetime;
            }

            public int getPlayback_id() {
                return playback_id;
            }

            public void setPlayback_id(int playback_id) {
                this.playback_id = playback_id;
            }

            public String getPlayback_describe() {
                return playback_describe;
            }

            public void setPlayback_describe(String playback_describe) {
                this.playback_describe = playback_describe;
            }

            public String getPlayback_cover() {
                return playback_cover;
            }

            public void setPlayback_cover(String playback_cover) {
                this.playback_cover = playback_cover;
            }
        }
    }
}
