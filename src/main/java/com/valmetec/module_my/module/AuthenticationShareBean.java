/*
 * Maps the share reply in two parts. share_config lists the share targets, each with a flag, a
 * display name and an icon. share_data holds one title, text, image, link and path for whichever
 * target is chosen. Because the data is turned back into JSON, the field names are also the keys
 * the receiving dialog reads, so renaming one changes what it receives.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Share data of a certification; passed on as JSON to the share dialog.
 */
public class AuthenticationShareBean {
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
         * share_config keeps the server's order and is null when the reply omits it.
         */
        private List<ShareConfigBean> share_config;
        /**
         * share_data is one object shared by all targets, not one per config entry.
         */
        private ShareDataBean share_data;

        public List<ShareConfigBean> getShare_config() {
            return share_config;
        }

        public void setShare_config(List<ShareConfigBean> share_config) {
            this.share_config = share_config;
        }

        public ShareDataBean getShare_data() {
            return share_data;
        }

        public void setShare_data(ShareDataBean share_data) {
            this.share_data = share_data;
        }

        public static class ShareConfigBean {
            /**
             * flag is the string that tells targets apart, so compare it with equals, not ==.
             */
            private String flag;
            private String name;
            private String icon;

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }

        public static class ShareDataBean {
            private String title;
            private String content;
            private String image;
            /**
             * link and path are separate strings, and either may be null if the reply leaves it
             * out.
             */
            private String link;
            private String path;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
