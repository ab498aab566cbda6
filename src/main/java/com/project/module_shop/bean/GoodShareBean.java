/*
 * Plain response bean that mirrors the share sheet's bean field for field. Renaming any field
 * changes its JSON key and breaks that match.
 */
package com.project.module_shop.bean;

import java.util.List;

/**
 * Share channels and share content. The shop only hands it on as JSON to the share sheet, which
 * reads it as com.valmetec.common.bean.GsonGoodShareBean.DataBean, so the field names match that bean.
 */
public class GoodShareBean {

    public static class DataBean {
        /**
         * share_config lists the channels to offer, and share_data is the one payload shared
         * across them.
         */
        private List<ShareConfigBean> share_config;
        private ShareDataBean share_data;

        public List<ShareConfigBean> getShare_config() {
            return share_config;
        }

        public ShareDataBean getShare_data() {
            return share_data;
        }

        /**
         * flag is the channel: WX, YQ, QQ, XCX, QR or LINK.
         */
        public static class ShareConfigBean {
            /**
             * flag identifies the channel, while name and icon are its display text and image.
             */
            private String flag;
            private String name;
            private String icon;

            public String getFlag() {
                return flag;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }
        }

        public static class ShareDataBean {
            private String image;
            private String title;
            private String content;
            private String link;
            /**
             * Both link and applet_link are held as received strings, one beside the other.
             */
            private String applet_link;

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getLink() {
                return link;
            }

            public String getApplet_link() {
                return applet_link;
            }
        }
    }
}
