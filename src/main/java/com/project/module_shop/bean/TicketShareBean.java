/*
 * All three strings sit in the nested DataBean, and each is null if the response leaves it out;
 * nothing here builds the QR picture or the link.
 */
package com.project.module_shop.bean;

/**
 * Apply code of a coupon: code is the code an applicant types, code_url the QR picture that
 * carries it, link the apply page.
 */
public class TicketShareBean {

    public static class DataBean {
        private String code;
        private String code_url;
        private String link;

        public String getCode() {
            return code;
        }

        public String getCode_url() {
            return code_url;
        }

        public String getLink() {
            return link;
        }
    }
}
