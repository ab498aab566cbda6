/*
 * Holds a conference's registration list: a count object with per-state totals and a data object
 * wrapping the current page of rows. The two are independent, so the counts cover all
 * registrations, not just the rows on this page.
 */
package com.example.sponsor_system_android.bean;

import java.util.List;

/**
 * 一场会务的报名列表（/api/course_arrange/conferenceApplyList 的 data）：各状态的人数和当前一页。
 */
public class ConferenceApplyListBean {

    public static class DataBeanX {

        /**
         * The count and data keys are separate objects, so either can be null on its own.
         */
        private CountBean count;
        private DataBean data;

        public CountBean getCount() {
            return count;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * 全部、已核销、未核销、已取消的人数
         */
        public static class CountBean {

            /**
             * The four counts are ints that default to 0 when absent.
             */
            private int all;
            private int on_count;
            private int off_count;
            private int cancel_count;

            public int getAll() {
                return all;
            }

            public int getOn_count() {
                return on_count;
            }

            public int getOff_count() {
                return off_count;
            }

            public int getCancel_count() {
                return cancel_count;
            }
        }

        /**
         * Only wraps the list, which is null when the key is missing.
         */
        public static class DataBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String avatar;
                private String truename;
                private String mobile;
                /**
                 * order_state and first_train share the names and int types of the fields in
                 * ConferenceApplyDetailBean's order data.
                 */
                private int order_state;
                private int first_train;
                private String order_sn;

                public String getAvatar() {
                    return avatar;
                }

                public String getTruename() {
                    return truename;
                }

                public String getMobile() {
                    return mobile;
                }

                public int getOrder_state() {
                    return order_state;
                }

                public int getFirst_train() {
                    return first_train;
                }

                public String getOrder_sn() {
                    return order_sn;
                }
            }
        }
    }
}
