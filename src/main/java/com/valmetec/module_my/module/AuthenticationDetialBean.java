/*
 * Maps the certification detail reply onto nested objects: the outer code and msg report the
 * request's outcome, DataBean holds what the detail screen shows, and BtnInfoBean tells which step
 * comes next. Gson fills fields by their exact names, so each snake_case name here must match a
 * JSON key. Renaming a field without an annotation leaves it null or 0 with no error. The nested
 * classes are static, which lets Gson build them on their own.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Detail of one certification: banner, price, stock, HTML detail and the next-step button.
 */
public class AuthenticationDetialBean {
    private int code;
    private String msg;
    /**
     * data is null when the reply carries no data object, for example on a failed request, so
     * check code or data before going deeper.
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
        /**
         * attest_cert_id is the only numeric id in this object, and a missing key reads as 0.
         * info_temp_id below is kept as text.
         */
        private int attest_cert_id;
        /**
         * imgs_url is null, not empty, when the reply omits it, so check it before iterating. The
         * list keeps the order the server sent.
         */
        private List<String> imgs_url;
        private String media_url;
        private String title;
        private String intro;
        /**
         * price and stock are text, so any arithmetic or comparison needs parsing first. A missing
         * value is null rather than 0. For example, stock "0" and a missing stock must be told
         * apart by the caller.
         */
        private String price;
        private String stock;
        private String detail;
        /**
         * bg_img_url and reg_file_url are plain strings, and either may be null when the reply
         * leaves it out.
         */
        private String bg_img_url;
        private String reg_file_url;
        private String info_temp_id;
        /**
         * btn_info may be null when the reply has no button object, so read path and param only
         * after checking it. The caller chooses the next screen by comparing path as text.
         */
        private BtnInfoBean btn_info;

        public int getAttest_cert_id() {
            return attest_cert_id;
        }

        public void setAttest_cert_id(int attest_cert_id) {
            this.attest_cert_id = attest_cert_id;
        }

        public List<String> getImgs_url() {
            return imgs_url;
        }

        public void setImgs_url(List<String> imgs_url) {
            this.imgs_url = imgs_url;
        }

        public String getMedia_url() {
            return media_url;
        }

        public void setMedia_url(String media_url) {
            this.media_url = media_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getBg_img_url() {
            return bg_img_url;
        }

        public void setBg_img_url(String bg_img_url) {
            this.bg_img_url = bg_img_url;
        }

        public String getReg_file_url() {
            return reg_file_url;
        }

        public void setReg_file_url(String reg_file_url) {
            this.reg_file_url = reg_file_url;
        }

        public String getInfo_temp_id() {
            return info_temp_id;
        }

        public void setInfo_temp_id(String info_temp_id) {
            this.info_temp_id = info_temp_id;
        }

        public BtnInfoBean getBtn_info() {
            return btn_info;
        }

        public void setBtn_info(BtnInfoBean btn_info) {
            this.btn_info = btn_info;
        }

        /**
         * path names the next screen (exam, info, pay, finish), param its template or exam id.
         */
        public static class BtnInfoBean {
            /**
             * All three button fields are strings. param stays text even when it carries a numeric
             * id, so parse it before using it as a number.
             */
            private String name;
            private String path;
            private String param;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getParam() {
                return param;
            }

            public void setParam(String param) {
                this.param = param;
            }
        }
    }
}
