/*
 * Describes a form the server defines: DataBean names the form and holds an ordered list of
 * FieldsBean. Each field gives its key, its widget type, its labels, a length limit, validation
 * rules and choices. The fields keep the JSON key names, so Gson maps them only while the names
 * match. The field list keeps the order the server sent.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Server-defined form of a certification or badge.
 */
public class AuthenticationInputBean {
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
        private String title_id;
        /**
         * fields is null, not empty, when the reply omits it, so check it before looping.
         */
        private List<FieldsBean> fields;

        public String getTitle_id() {
            return title_id;
        }

        public void setTitle_id(String title_id) {
            this.title_id = title_id;
        }

        public List<FieldsBean> getFields() {
            return fields;
        }

        public void setFields(List<FieldsBean> fields) {
            this.fields = fields;
        }

        /**
         * rule holds entries such as "require", "max:20", "min:6"; attribute the options of radio, checkbox and select.
         */
        public static class FieldsBean {
            private String field;
            private String field_type;
            private String field_name;
            private String field_title;
            /**
             * maxlength is an int, so a missing value reads as 0. A caller must not mistake that
             * for a real limit of zero characters.
             */
            private int maxlength;
            /**
             * Each rule entry is a plain string that the caller must split and parse. For example,
             * splitting "min:6" at the colon gives the name min and the text 6, which still needs
             * parsing to an int. The list itself can be null.
             */
            private List<String> rule;
            /**
             * The options arrive as display strings in list order, and the list may be null for a
             * field that sends none.
             */
            private List<String> attribute;
            private String content;

            public String getField() {
                return field;
            }

            public void setField(String field) {
                this.field = field;
            }

            public String getField_type() {
                return field_type;
            }

            public void setField_type(String field_type) {
                this.field_type = field_type;
            }

            public String getField_name() {
                return field_name;
            }

            public void setField_name(String field_name) {
                this.field_name = field_name;
            }

            public String getField_title() {
                return field_title;
            }

            public void setField_title(String field_title) {
                this.field_title = field_title;
            }

            public int getMaxlength() {
                return maxlength;
            }

            public void setMaxlength(int maxlength) {
                this.maxlength = maxlength;
            }

            public List<String> getRule() {
                return rule;
            }

            public void setRule(List<String> rule) {
                this.rule = rule;
            }

            public List<String> getAttribute() {
                return attribute;
            }

            public void setAttribute(List<String> attribute) {
                this.attribute = attribute;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
