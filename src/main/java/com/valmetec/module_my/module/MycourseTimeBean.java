/*
 * Holds one page of a lecturer's conferences: the outer code and msg, then a DataBean with a total
 * and a list of ListBean items. Each ListBean carries an int id, a list of cover strings, a name,
 * addressInfo and start and end times kept as text. Every method is a plain getter or setter, so
 * the lists and strings stay null until they are filled.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * One page of a lecturer's conferences.
 */
public class MycourseTimeBean {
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
         * Separate from list, so it can exceed the size of the one page that list holds.
         */
        private int total;
        /**
         * Null until set; callers should treat null and an empty list apart before iterating.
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
            private int id;
            /**
             * Can hold several covers, and may be null or empty, so a caller that shows the first
             * cover must check the size before calling get(0).
             */
            private List<String> conference_cover_arr;
            private String conference_name;
            /**
             * Named in camelCase, unlike the snake_case fields beside it, so a key-name mapping
             * has to match each form exactly.
             */
            private String addressInfo;
            /**
             * The times are plain text; nothing here parses them or checks that the start comes
             * before the end.
             */
            private String start_time;
            private String end_time;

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
        }
    }
}
