/*
 * Mirrors the balance response in three levels: the envelope with code and msg, DataBean with
 * balance and result, and ResultBean with a count and the record rows. Each record may carry a
 * DataDetailBean. All fields have plain getters and setters with no checks, so absent ints read as
 * 0 and absent objects, lists and strings as null.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Income page of the balance screen: the balance plus one page of income records.
 */
public class AccountBean {
    /**
     * code and msg carry the response status; nothing here interprets code, so callers decide
     * which value means success.
     */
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
         * Kept as the text that was sent; showing it needs no parsing, but arithmetic needs a
         * conversion that can fail on an empty or malformed value.
         */
        private String balance;
        private ResultBean result;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean {
            /**
             * A count held apart from rows; it need not equal rows.size() when rows is one page,
             * and nothing here keeps the two in step.
             */
            private int total;
            private List<RowsBean> rows;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<RowsBean> getRows() {
                return rows;
            }

            public void setRows(List<RowsBean> rows) {
                this.rows = rows;
            }

            /**
             * One income record; data_detail names where the income came from.
             */
            public static class RowsBean {
                /**
                 * The field name, spelling included, is the key read from the response by Gson's
                 * field-name mapping, so renaming the field loses the value.
                 */
                private String succes_time;
                /**
                 * Kept as a string, so amounts keep the server's formatting, decimal places
                 * included, exactly as sent.
                 */
                private String money;
                private String type_name;
                private String income_label;
                private String order_sn;
                /**
                 * Stays null when a record comes without it; check for null before reading it, and
                 * expect each of its fields to be possibly null as well.
                 */
                private DataDetailBean data_detail;

                public String getSucces_time() {
                    return succes_time;
                }

                public void setSucces_time(String succes_time) {
                    this.succes_time = succes_time;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getType_name() {
                    return type_name;
                }

                public void setType_name(String type_name) {
                    this.type_name = type_name;
                }

                public String getIncome_label() {
                    return income_label;
                }

                public void setIncome_label(String income_label) {
                    this.income_label = income_label;
                }

                public String getOrder_sn() {
                    return order_sn;
                }

                public void setOrder_sn(String order_sn) {
                    this.order_sn = order_sn;
                }

                public DataDetailBean getData_detail() {
                    return data_detail;
                }

                public void setData_detail(DataDetailBean data_detail) {
                    this.data_detail = data_detail;
                }

                /**
                 * Holds only strings, so start_date and mobile are shown as given; no date parsing
                 * or number formatting happens here.
                 */
                public static class DataDetailBean {
                    private String name;
                    private String direct_name;
                    private String start_date;
                    private String mobile;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getDirect_name() {
                        return direct_name;
                    }

                    public void setDirect_name(String direct_name) {
                        this.direct_name = direct_name;
                    }

                    public String getStart_date() {
                        return start_date;
                    }

                    public void setStart_date(String start_date) {
                        this.start_date = start_date;
                    }

                    public String getMobile() {
                        return mobile;
                    }

                    public void setMobile(String mobile) {
                        this.mobile = mobile;
                    }
                }
            }
        }
    }
}
