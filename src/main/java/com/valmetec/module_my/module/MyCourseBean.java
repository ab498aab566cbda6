/*
 * Carries a code and msg with a list of DataBean entries, each one course with its image, name,
 * progress and status. The list sits directly under the envelope, with no total or paging wrapper,
 * and every value is returned exactly as it was set.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * One bought course with the study progress.
 */
public class MyCourseBean {
    private int code;
    private String msg;
    /**
     * Null until setData runs; the getter returns this same list, not a copy.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int course_id;
        private String course_img;
        private String course_name;
        /**
         * Progress and status are both strings, so any numeric or percentage use needs parsing by
         * the caller.
         */
        private String study_progress;
        private String status;

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public String getCourse_img() {
            return course_img;
        }

        public void setCourse_img(String course_img) {
            this.course_img = course_img;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getStudy_progress() {
            return study_progress;
        }

        public void setStudy_progress(String study_progress) {
            this.study_progress = study_progress;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
