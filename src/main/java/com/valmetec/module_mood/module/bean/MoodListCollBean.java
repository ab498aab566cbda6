/*
 * Holds the collected-posts response as nested lists: the outer getData() gives DataBean, and its
 * own getData() gives the rows, one per collected post. There are no setters, so values arrive
 * only through reflective deserialization keyed on the field names.
 */
package com.valmetec.module_mood.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The collected posts (MoodService.getMoodCollList).
 */
public class MoodListCollBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<rows> data;

        public List<rows> getData() {
            return data;
        }

        /**
         * Being Serializable lets a row be put into an Intent or Bundle as is; every field is a
         * String or an int, so nothing in it blocks serialization.
         */
        public static class rows implements Serializable {
            private String images;
            private String title;
            private String subtitle_title;
            private String createtime;
            private int exper_id;

            public String getImages() {
                return images;
            }

            public String getTitle() {
                return title;
            }

            public String getSubtitle_title() {
                return subtitle_title;
            }

            public String getCreatetime() {
                return createtime;
            }

            public int getExper_id() {
                return exper_id;
            }
        }
    }
}
