package com.valmetec.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat app pay parameters of an order (/api/payment/payTrade).
 */
public class WXPayInForBean {

    public static class DataBean {

        private String appId;
        private String partnerid;
        @SerializedName("package")
        private String packagex;
        private String prepay_id;
        private String nonceStr;
        private String timeStamp;
        private String paySign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPackagex() {
            return packagex;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPaySign() {
            return paySign;
        }
    }
}
