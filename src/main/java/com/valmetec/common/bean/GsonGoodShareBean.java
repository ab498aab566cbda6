/*
 * Two parts feed the share sheet: share_config decides which channel buttons appear, each with its
 * icon and name, and share_data holds the one title, text, link and image that every channel
 * shares.
 */
package com.valmetec.common.bean;

import java.util.List;

/**
 * Share sheet set-up: share_config lists the channels (flag WX, QR, YQ, QQ, XCX, LINK), share_data what is shared.
 */
public class GsonGoodShareBean {

    public static class DataBean {

        private List<ShareConfigBean> share_config;
        private ShareDataBean share_data;

        public List<ShareConfigBean> getShare_config() {
            return share_config;
        }

        public ShareDataBean getShare_data() {
            return share_data;
        }

        public static class ShareConfigBean {

            /**
             * flag is a String code; icon and name come with it, so a button can be drawn from
             * this entry alone.
             */
            private String flag;
            private String icon;
            private String name;

            public String getFlag() {
                return flag;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }
        }

        public static class ShareDataBean {

            private String title;
            private String content;
            private String link;
            private String image;
            /**
             * applet_link sits beside link, so one share can carry two different targets.
             */
            private String applet_link;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getLink() {
                return link;
            }

            public String getImage() {
                return image;
            }

            public String getApplet_link() {
                return applet_link;
            }
        }
    }
}
