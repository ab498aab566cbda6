/*
 * Wraps code and msg around a DataBean with a total and a list of DataBeans rows, each a playback
 * order. As the outer envelope and DataBean both name their member data, rows are reached via
 * getData().getData(). All fields are stored and returned unchanged, and the single-order detail
 * bean repeats these row fields.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * One page of playback orders.
 */
public class MyPlayBackApplyBean {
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
         * Stored apart from the list; nothing here keeps it equal to the list size.
         */
        private int total;
        private List<DataBeans> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBeans> getData() {
            return data;
        }

        public void setData(List<DataBeans> data) {
            this.data = data;
        }

        public static class DataBeans {
            /**
             * Both ids are strings, so equality is by text, not by value: "7" and "07" differ.
             */
            private String id;
            private String playback_id;
            private String order_sn;
            /**
             * An int, so an unset row reads 0; no allowed range is enforced here.
             */
            private int order_state;
            private String conference_name;
            /**
             * Cover and description strings may be null if their setters never ran.
             */
            private String playback_cover;
            private String playback_describe;
            /**
             * The amount is a string; sums or comparisons need parsing by the caller.
             */
            private String playback_amount;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPlayback_id() {
                return playback_id;
            }

            public void setPlayback_id(String playback_id) {
                this.playback_id = playback_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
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

            public String getPlayback_cover() {
                return playback_cover;
            }

            public void setPlayback_cover(String playback_cover) {
                this.playback_cover = playback_cover;
            }

            public String getPlayback_describe() {
                return playback_describe;
            }

            public void setPlayback_describe(String playback_describe) {
                this.playback_describe = playback_describe;
            }

            public String getPlayback_amount() {
                return playback_amount;
            }

            public void setPlayback_amount(String playback_amount) {
                this.playback_amount = playback_amount;
            }
        }
    }
}
