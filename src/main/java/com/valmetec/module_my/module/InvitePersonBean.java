/*
 * Holds an invite poster response: the envelope plus a DataBean with one path string and a list of
 * ModelBean templates, each an id and a background image. path and model are separate fields, so
 * the poster in path is not necessarily also in the model list.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Invite poster: the first poster image and the other templates.
 */
public class InvitePersonBean {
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
         * path is a single String and model a list; model is null when the key is absent, so guard
         * it before iterating.
         */
        private String path;
        private List<ModelBean> model;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public List<ModelBean> getModel() {
            return model;
        }

        public void setModel(List<ModelBean> model) {
            this.model = model;
        }

        public static class ModelBean {
            private int id;
            /**
             * bg_image is text as received, and id reads 0 if missing.
             */
            private String bg_image;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBg_image() {
                return bg_image;
            }

            public void setBg_image(String bg_image) {
                this.bg_image = bg_image;
            }
        }
    }
}
