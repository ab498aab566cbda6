/*
 * Models the pay setup for one order type. It holds a list of pay methods, each with a display
 * name and an int type code, plus a list of the user's bank cards, a real-name flag and a contract
 * link. Everything is read-only through getters.
 */
package com.valmetec.common.bean;

import java.util.List;

/**
 * Pay methods of an order type, the user's bound cards, whether real-name auth is done and the contract to sign.
 */
public class PayOrderWayBean {

    public static class DataBean {

        private List<PayWayBean> payWay;
        private List<BankListBean> bank_list;
        /**
         * is_true_name_auth is text, not a boolean or an int, so checks on it compare strings with
         * equals.
         */
        private String is_true_name_auth;
        private String sign_contract_url;

        public List<PayWayBean> getPayWay() {
            return payWay;
        }

        public List<BankListBean> getBank_list() {
            return bank_list;
        }

        public String getIs_true_name_auth() {
            return is_true_name_auth;
        }

        public String getSign_contract_url() {
            return sign_contract_url;
        }

        public static class PayWayBean {

            private String name;
            private int type;

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }
        }

        public static class BankListBean {

            /**
             * The card id is text, and bank_card_num is kept exactly as received, with no
             * formatting or masking here.
             */
            private String id;
            private String bank_name;
            private String bank_card_num;

            public String getId() {
                return id;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getBank_card_num() {
                return bank_card_num;
            }
        }
    }
}
