/*
 * Models the share settings for one item as two parts. One part is a list of share targets, each
 * with a flag, an icon and a name. The other is one card holding a title, text, link, image and
 * applet link. The whole DataBean is serialized to JSON and read back under another bean's field
 * names, so a field renamed here stops reaching the share dialog.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * Share settings for a course, study camp or gift bag (HomeApi.shop_video_share). The screens pass the payload on as JSON to ShareBottomDialoUtils, which reads it back as the common GsonGoodShareBean, so the field names follow that bean.
 */
public class VideoShareBean {

    /**
     * share_config lists the share targets (flag WX, QR, YQ, QQ, XCX or LINK); share_data is the card that is shared.
     */
    public static class DataBean {
        /**
         * Null until set, and the order of the entries is the order the payload gives.
         */
        private List<ShareConfigBean> share_config;
        /**
         * One card serves every target in share_config; there is no card per target.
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
             * Compared as text against the flags named on DataBean, so its case and spelling must
             * match exactly.
             */
            private String flag;
            private String icon;
            private String name;

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class ShareDataBean {
            private String title;
            private String content;
            /**
             * A web address, kept separate from applet_link, which holds the address used for the
             * applet target.
             */
            private String link;
            private String image;
            /**
             * Only the XCX target needs this; other targets read link.
             */
            private String applet_link;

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

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getApplet_link() {
                return applet_link;
            }

            public void setApplet_link(String applet_link) {
                this.applet_link = applet_link;
            }
        }
    }
}
