/*
 * Models one entry of the course-tag answer. A DataBean pairs a tag name with its ChildrenBean
 * categories, and each category carries the id, name and image needed to show and open it. The
 * outer class has no fields; the answer is read as a list of DataBean, one per tag.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * One course tag with its categories (HomeApi.course_tab); the answer is a list of these.
 */
public class CourseBoutiqueBean {

    /**
     * A tag heads the grid; its children are the categories opened as course lists.
     */
    public static class DataBean {
        private String tag_name;
        /**
         * Returned as the stored reference, not a copy, so it is null until set, and edits made
         * through the getter change this bean.
         */
        private List<ChildrenBean> children;

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean {
            /**
             * category_id reads 0 when unset, so a missing id cannot be told from a real 0;
             * category_name and category_img stay null when absent.
             */
            private int category_id;
            private String category_name;
            private String category_img;

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getCategory_img() {
                return category_img;
            }

            public void setCategory_img(String category_img) {
                this.category_img = category_img;
            }
        }
    }
}
