/*
 * Arrives as BaseResponse<DataBean> from GlobalUtils.getAreaAgreement. Besides the signed flag, it
 * carries the agreement title and content and the pay area and group ids that signAreaAgreement
 * takes.
 */
package com.project.module_shop.bean;

/**
 * Area agreement of a gift bag or coupon: is_sign 1 when the user has signed it already.
 */
public class TheaterAgreementBean {

    public static class DataBean {
        private int is_sign;
        private String title;
        private String content;
        private int pay_area_id;
        private int group_id;

        public int getIs_sign() {
            return is_sign;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getPay_area_id() {
            return pay_area_id;
        }

        public int getGroup_id() {
            return group_id;
        }
    }
}
