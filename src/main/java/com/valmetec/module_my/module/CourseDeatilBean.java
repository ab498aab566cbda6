/*
 * Carries the detail of a single course order: the usual code and msg envelope around one DataBean
 * rather than a list. The DataBean mixes numeric ids and state with text for money and times. A
 * detail screen can read ids directly but must parse price and score_money before any arithmetic.
 */
package com.valmetec.module_my.module;

/**
 * Detail of one course order.
 */
public class CourseDeatilBean {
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

    /**
     * order_state 10 unpaid; score above 0 means points pay part of it (score_money).
     */
    public static class DataBean {
        /**
         * course_order_id and course_id are separate ints that read 0 if their key is missing, so
         * a 0 cannot be told apart from an absent value.
         */
        private int course_order_id;
        private int course_id;
        private String course_img;
        private String course_name;
        private String course_desc;
        /**
         * course_price is text. For example, "99.00" less a score_money of "10.00" gives 89.00
         * only after both go through new BigDecimal and subtract.
         */
        private String course_price;
        private String order_sn;
        /**
         * order_state is an int here, unlike the string state in CourseApplyListBean, so compare
         * with == 10 and do not hand it to code expecting text.
         */
        private int order_state;
        /**
         * score is a whole number while score_money is text, so check score > 0 first and parse
         * score_money only after that.
         */
        private int score;
        private String score_money;
        /**
         * create_time and the two _text fields after it are plain strings shown as received;
         * building a date from any of them needs parsing with a known format.
         */
        private String create_time;
        private String payment_time_text;
        private String finished_time_text;

        public int getCourse_order_id() {
            return course_order_id;
        }

        public void setCourse_order_id(int course_order_id) {
            this.course_order_id = course_order_id;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public String getCourse_img() {
            return course_img;
        }

        public void setCourse_img(String course_img) {
            this.course_img = course_img;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getCourse_desc() {
            return course_desc;
        }

        public void setCourse_desc(String course_desc) {
            this.course_desc = course_desc;
        }

        public String getCourse_price() {
            return course_price;
        }

        public void setCourse_price(String course_price) {
            this.course_price = course_price;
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

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getScore_money() {
            return score_money;
        }

        public void setScore_money(String score_money) {
            this.score_money = score_money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPayment_time_text() {
            return payment_time_text;
        }

        public void setPayment_time_text(String payment_time_text) {
            this.payment_time_text = payment_time_text;
        }

        public String getFinished_time_text() {
            return finished_time_text;
        }

        public void setFinished_time_text(String finished_time_text) {
            this.finished_time_text = finished_time_text;
        }
    }
}
