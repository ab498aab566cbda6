/*
 * Holds one conference's sign-up response in nested layers: code and msg, then a DataBeanx that
 * carries a CountBean of per-state tallies and a DataBean page of ListBean rows. These rows are
 * what TeacherApplyListAdapter binds, addressed as ApplylistBean.DataBeanx.DataBean.ListBean.
 * Names map to response keys, and all getters and setters are plain with no checks.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Registrations of one conference, with the count per state.
 */
public class ApplylistBean {
    private int code;
    private String msg;
    private DataBeanx data;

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

    public DataBeanx getData() {
        return data;
    }

    public void setData(DataBeanx data) {
        this.data = data;
    }

    /**
     * DataBeanx and its inner DataBean are distinct types with similar names; count and data are
     * independent, so either may be null while the other is set.
     */
    public static class DataBeanx {
        private CountBean count;
        private DataBean data;

        public CountBean getCount() {
            return count;
        }

        public void setCount(CountBean count) {
            this.count = count;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class CountBean {
            /**
             * The tallies are ints sent by the server; nothing checks that all equals on_count
             * plus off_count plus cancel_count, so show each one as given.
             */
            private int all;
            private int on_count;
            private int off_count;
            private int cancel_count;

            public int getAll() {
                return all;
            }

            public void setAll(int all) {
                this.all = all;
            }

            public int getOn_count() {
                return on_count;
            }

            public void setOn_count(int on_count) {
                this.on_count = on_count;
            }

            public int getOff_count() {
                return off_count;
            }

            public void setOff_count(int off_count) {
                this.off_count = off_count;
            }

            public int getCancel_count() {
                return cancel_count;
            }

            public void setCancel_count(int cancel_count) {
                this.cancel_count = cancel_count;
            }
        }

        public static class DataBean {
            private int total;
            /**
             * total and list arrive together but are not tied to each other here; an absent list
             * is null, not empty, so guard it before iterating.
             */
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

            public static class ListBean {
                /**
                 * Uses the same key name as ApplyDeatilBean.OrderDataBean.order_sn.
                 */
                private String order_sn;
                private String avatar;
                /**
                 * truename and mobile are passed on as sent and may be null.
                 */
                private String truename;
                private String mobile;
                /**
                 * order_state and first_train mirror the ints of the same names in
                 * ApplyDeatilBean.OrderDataBean; both read 0 when the response omits them.
                 */
                private int order_state;
                private int first_train;

                public String getOrder_sn() {
                    return order_sn;
                }

                public void setOrder_sn(String order_sn) {
                    this.order_sn = order_sn;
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

                public int getOrder_state() {
                    return order_state;
                }

                public void setOrder_state(int order_state) {
                    this.order_state = order_state;
                }

                public int getFirst_train() {
                    return first_train;
                }

                public void setFirst_train(int first_train) {
                    this.first_train = first_train;
                }
            }
        }
    }
}
