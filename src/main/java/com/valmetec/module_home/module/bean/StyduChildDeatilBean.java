/*
 * Wraps one HTML string, study_content, in a DataBean with a single getter and setter; the value
 * is null until set.
 */
package com.valmetec.module_home.module.bean;

/**
 * Introduction of a study camp's course (HomeApi.study_deatil_apply_lock, type 1).
 */
public class StyduChildDeatilBean {

    /**
     * study_content is HTML.
     */
    public static class DataBean {
        private String study_content;

        public String getStudy_content() {
            return study_content;
        }

        public void setStudy_content(String study_content) {
            this.study_content = study_content;
        }
    }
}
