/*
 * Wraps the payment request of a placed order; the caller reads appPayRequest, takes tn directly
 * or calls toJson, and passes the result to the payment SDK.
 */
package com.valmetec.common.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Chinaums order (api/chinaums/toOrder): appPayRequest is handed to the payment SDK, tn for UnionPay, the rest as JSON for WeChat.
 */
public class FlashOrderBean {

    private AppPayRequestBean appPayRequest;

    public AppPayRequestBean getAppPayRequest() {
        return appPayRequest;
    }

    public static class AppPayRequestBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        /**
         * package is a Java keyword, so the field is named packageValue and this annotation maps
         * it to and from the "package" key in JSON.
         */
        @SerializedName("package")
        private String packageValue;
        private String miniuser;
        private String msgType;

        public String tn;
        /** The request as the payment SDK takes it: this object as JSON. */
        public String toJson() {
            // A new Gson with default settings leaves out null fields, so when tn is null the JSON
            // has no "tn" key, while packageValue appears under "package".
            return new Gson().toJson(this);
        }
    }
}
