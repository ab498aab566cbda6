/*
 * Maps the bank account reply. code and msg report the outcome, and data holds the holder's name,
 * the bank name, the card number and the bank phone, all as strings.
 */
package com.valmetec.module_my.module;

/**
 * The user's bank account.
 */
public class BankInfor {
    private int code;
    private String msg;
    /**
     * data is null when the reply has no account object, so check it before filling any view.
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
        private String name;
        private String bank_name;
        /**
         * bank_card_num is a string, so a long card number keeps every digit and any leading zero.
         * Parsing it to int or long could overflow or drop those zeros.
         */
        private String bank_card_num;
        private String bank_phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getBank_card_num() {
            return bank_card_num;
        }

        public void setBank_card_num(String bank_card_num) {
            this.bank_card_num = bank_card_num;
        }

        public String getBank_phone() {
            return bank_phone;
        }

        public void setBank_phone(String bank_phone) {
            this.bank_phone = bank_phone;
        }
    }
}
