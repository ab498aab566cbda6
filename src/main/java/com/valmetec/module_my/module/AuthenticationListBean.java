/*
 * Carries one page of the certification list. total is a plain count beside list, which holds only
 * this page's items. For example, 10 items loaded against a total of 25 shows that more remain to
 * fetch.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * One page of certifications.
 */
public class AuthenticationListBean {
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
         * total defaults to 0 and list to null when the reply omits them.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * status 1 not applied, 2 passed, 3 failed, 4 signed up.
         */
        public static class ListBean {
            /**
             * attest_cert_id uses the same field name as in the detail bean, so the value can be
             * passed on to request that detail.
             */
            private int attest_cert_id;
            private String bg_img_url;
            private String title;
            private String intro;
            /**
             * status is an int code. An absent status reads as 0, which matches none of the four
             * listed values, so a switch on it needs a default branch.
             */
            private int status;

            public int getAttest_cert_id() {
                return attest_cert_id;
            }

            public void setAttest_cert_id(int attest_cert_id) {
                this.attest_cert_id = attest_cert_id;
            }

            public String getBg_img_url() {
                return bg_img_url;
            }

            public void setBg_img_url(String bg_img_url) {
                this.bg_img_url = bg_img_url;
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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
