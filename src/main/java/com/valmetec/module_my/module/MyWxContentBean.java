/*
 * Wraps the official-account QR response as code, msg and a DataBean holding one string,
 * share_image. Nothing is checked or derived, so a missing image shows up as a null data or a null
 * share_image.
 */
package com.valmetec.module_my.module;

/**
 * Official-account QR image.
 */
public class MyWxContentBean {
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
         * The only payload field; it is stored as received and never validated or loaded here.
         */
        private String share_image;

        public String getShare_image() {
            return share_image;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }
    }
}
