/*
 * Holds the study camps' introduction as one HTML string, which is null until it is set or parsed.
 */
package com.valmetec.module_home.module.bean;

/**
 * Introduction of the study camps (HomeApi.study_introduce).
 */
public class studyIntroduceBean {

    /**
     * content is HTML.
     */
    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
