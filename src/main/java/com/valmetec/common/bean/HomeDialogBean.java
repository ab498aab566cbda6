/*
 * Pop-ups for the home page: DataBean lists them; each ListBean carries its text, how it closes,
 * how it is shown and where a tap leads; PageRouteBean holds that destination. is_cancle is the
 * only field with a setter, so it is the one state a caller can change on a pop-up after reading.
 */
package com.valmetec.common.bean;

import java.util.List;

/**
 * Home pop-ups: close_type "hand" or "timing" (closes itself after waittime seconds); pageRoute is what a tap opens.
 */
public class HomeDialogBean {

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String target;
            private String content;
            private String footer_txt;
            private String close_type;
            /**
             * waittime is an int, so a value missing from the answer reads as 0.
             */
            private int waittime;
            private String jump_type;
            /**
             * pop_type and show_type are int codes that read 0 when absent.
             */
            private int pop_type;
            private int show_type;
            /**
             * is_cancle starts false unless the answer sets it; setIs_cancle changes it on this
             * object only.
             */
            private boolean is_cancle;
            private PageRouteBean pageRoute;

            public String getId() {
                return id;
            }

            public String getTarget() {
                return target;
            }

            public String getContent() {
                return content;
            }

            public String getFooter_txt() {
                return footer_txt;
            }

            public String getClose_type() {
                return close_type;
            }

            public int getWaittime() {
                return waittime;
            }

            public String getJump_type() {
                return jump_type;
            }

            public int getPop_type() {
                return pop_type;
            }

            public int getShow_type() {
                return show_type;
            }

            public boolean isIs_cancle() {
                return is_cancle;
            }

            public void setIs_cancle(boolean is_cancle) {
                this.is_cancle = is_cancle;
            }

            public PageRouteBean getPageRoute() {
                return pageRoute;
            }

            /**
             * Destination of a tap: label and data_id name the page and the record, and
             * android_url is a separate address for this platform.
             */
            public static class PageRouteBean {

                private String label;
                private String data_id;
                private String android_url;

                public String getLabel() {
                    return label;
                }

                public String getData_id() {
                    return data_id;
                }

                public String getAndroid_url() {
                    return android_url;
                }
            }
        }
    }
}
