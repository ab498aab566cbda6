/*
 * Holds the reply to a lesson order request: a time string and one DataBean with the order number
 * and three score-related values. CoursePayPresenter.requestCreatOrdersn passes only order_sn on
 * to its view.
 */
package com.valmetec.module_home.module.bean;

public class CreatLessionOrderBean {
    private String time;
    private DataBean data;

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

    /**
     * is_user_score is an int flag, while score_num and val_id are Strings that nothing here
     * parses. All four fields stay null or 0 until set.
     */
    public static class DataBean {
        /**
         * Extracted by requestCreatOrdersn. If it was never set, the view receives null.
         */
        private String order_sn;
        private int is_user_score;
        private String score_num;
        private String val_id;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public int getIs_user_score() {
            return is_user_score;
        }

        public void setIs_user_score(int is_user_score) {
            this.is_user_score = is_user_score;
        }

        public String getScore_num() {
            return score_num;
        }

        public void setScore_num(String score_num) {
            this.score_num = score_num;
        }

        public String getVal_id() {
            return val_id;
        }

        public void setVal_id(String val_id) {
            this.val_id = val_id;
        }
    }
}
