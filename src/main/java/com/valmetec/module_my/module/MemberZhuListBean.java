/*
 * Wraps an int code and a msg string around a DataBean, which carries a total count and a list of
 * ListBean rows, one per conference. No member computes anything: each getter returns its field as
 * stored and each setter overwrites it. A row is reached through getData() and then getList(), and
 * either step yields null if its setter never ran, so readers must check both.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * One page of a sponsor's conferences.
 */
public class MemberZhuListBean {
    private int code;
    private String msg;
    /**
     * Null until setData runs; every getter in this file returns the stored reference unchanged.
     */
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
         * Stored apart from list, so total and list.size() need not agree; nothing here ties them
         * together.
         */
        private int total;
        /**
         * getList hands back this same list object, not a copy, so edits made through it change
         * the bean.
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

        /**
         * status 1 under review, 2 passed, 3 failed.
         */
        public static class ListBean {
            private int id;
            /**
             * Cover images as a list of strings; it may be null or empty, so taking element 0
             * needs a size check first.
             */
            private List<String> conference_cover_arr;
            private String conference_name;
            private String describe;
            /**
             * Start and end times are plain strings; no parsing or ordering check happens here, so
             * an end_time before start_time is not rejected.
             */
            private String start_time;
            private String end_time;
            /**
             * Both counters are strings, not numbers; a caller that needs arithmetic must parse
             * them and handle text that is not numeric.
             */
            private String conference_checkoff_num;
            private String conference_firsttrain_num;
            /**
             * An int, so an unset row reads 0, which is none of the three listed values.
             */
            private int status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<String> getConference_cover_arr() {
                return conference_cover_arr;
            }

            public void setConference_cover_arr(List<String> conference_cover_arr) {
                this.conference_cover_arr = conference_cover_arr;
            }

            public String getConference_name() {
                return conference_name;
            }

            public void setConference_name(String conference_name) {
                this.conference_name = conference_name;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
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

            public String getConference_checkoff_num() {
                return conference_checkoff_num;
            }

            public void setConference_checkoff_num(String conference_checkoff_num) {
                this.conference_checkoff_num = conference_checkoff_num;
            }

            public String getConference_firsttrain_num() {
                return conference_firsttrain_num;
            }

            public void setConference_firsttrain_num(String conference_firsttrain_num) {
                this.conference_firsttrain_num = conference_firsttrain_num;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
