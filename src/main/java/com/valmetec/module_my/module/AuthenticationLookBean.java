/*
 * Reads the reply that holds a certification's certificate image. code and msg report the outcome,
 * and data.img_url gives the image address.
 */
package com.valmetec.module_my.module;

/**
 * The certificate image of a certification.
 */
public class AuthenticationLookBean {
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
         * img_url is null when data lacks the key, so check it before loading the image.
         */
        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
