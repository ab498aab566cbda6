/*
 * Response bean whose nested DataBean holds a document kind's display name and type code. There
 * are no setters, so only deserialization fills the fields.
 */
package com.project.module_shop.bean;

/**
 * Kind of identity document (name shown, type sent).
 */
public class CertficateTypeBean {

    public static class DataBean {
        private String name;
        private String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
