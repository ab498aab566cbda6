/*
 * Wraps code and msg around a DataBean that keeps five separate lists, g1 through g5, all of the
 * same ListBean type with an image and a name. Nothing groups or merges them; each list has its
 * own getter and setter, and any of them reads null if its setter never ran.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Privileges per level.
 */
public class MyHierarchyBean {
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
         * The five lists share one element type, so code that walks them all must call each getter
         * in turn; no method returns them together.
         */
        private List<ListBean> g1;
        private List<ListBean> g2;
        private List<ListBean> g3;
        private List<ListBean> g4;
        private List<ListBean> g5;

        public List<ListBean> getG1() {
            return g1;
        }

        public void setG1(List<ListBean> g1) {
            this.g1 = g1;
        }

        public List<ListBean> getG2() {
            return g2;
        }

        public void setG2(List<ListBean> g2) {
            this.g2 = g2;
        }

        public List<ListBean> getG3() {
            return g3;
        }

        public void setG3(List<ListBean> g3) {
            this.g3 = g3;
        }

        public List<ListBean> getG4() {
            return g4;
        }

        public void setG4(List<ListBean> g4) {
            this.g4 = g4;
        }

        public List<ListBean> getG5() {
            return g5;
        }

        public void setG5(List<ListBean> g5) {
            this.g5 = g5;
        }

        public static class ListBean {
            /**
             * Image and name are strings stored and returned as given; nothing checks that either
             * is set.
             */
            private String image;
            private String name;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
