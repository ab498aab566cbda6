/*
 * Holds one tool grid entry as three strings, libs, content and img, in ToolsBeansBean. The outer
 * class has no fields and only groups that static nested class, so entries are built directly as
 * MyToolsBeans.ToolsBeansBean.
 */
package com.valmetec.module_my.module;

/**
 * Tool grid entry read from the assets JSON.
 */
public class MyToolsBeans {

    public static class ToolsBeansBean {
        private String libs;
        private String content;
        private String img;

        public String getLibs() {
            return libs;
        }

        public void setLibs(String libs) {
            this.libs = libs;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
