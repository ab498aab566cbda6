/*
 * Maps the clap history data directly, with no code/msg wrapper around it. It holds two totals as
 * text and a nested list object. That object's total counts the records, and its data holds one
 * entry per record with a datetime and a time.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Clap history; the whole object is the response data.
 */
public class BateHistoryBean {
    /**
     * Both totals are strings, so summing or comparing them needs parsing, and each is null if
     * missing.
     */
    private String pat_days_total;
    private String pat_time_total;
    private ListDTO list;

    public String getPat_days_total() {
        return pat_days_total;
    }

    public void setPat_days_total(String pat_days_total) {
        this.pat_days_total = pat_days_total;
    }

    public String getPat_time_total() {
        return pat_time_total;
    }

    public void setPat_time_total(String pat_time_total) {
        this.pat_time_total = pat_time_total;
    }

    public ListDTO getList() {
        return list;
    }

    public void setList(ListDTO list) {
        this.list = list;
    }

    public static class ListDTO {
        /**
         * total defaults to 0 and data to null when the reply omits them.
         */
        private int total;
        private List<DataDTO> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataDTO> getData() {
            return data;
        }

        public void setData(List<DataDTO> data) {
            this.data = data;
        }

        public static class DataDTO {
            /**
             * datetime and time are both text and come as the server formats them.
             */
            private String datetime;
            private String time;

            public String getDatetime() {
                return datetime;
            }

            public void setDatetime(String datetime) {
                this.datetime = datetime;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
