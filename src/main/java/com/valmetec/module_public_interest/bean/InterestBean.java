/*
 * Models the charity page response: DataBean carries the capsule banner, a picture and intro text,
 * and a ListBean whose DataBeans are the project entries. The fields have only getters, so they
 * are filled by the JSON reader, and their underscored names must stay equal to the response keys.
 */
package com.valmetec.module_public_interest.bean;

import java.util.List;

/**
 * The charity page (PublicInterestService.getInterestList): the capsule banner and a page of
 * projects.
 */
public class InterestBean {

    public static class DataBean {
        private CapsuleBannerBean capsule_banner;
        private ListBean list;

        public CapsuleBannerBean getCapsule_banner() {
            return capsule_banner;
        }

        public ListBean getList() {
            return list;
        }

        public static class CapsuleBannerBean {
            private String capsule_img;
            private String intro;

            public String getCapsule_img() {
                return capsule_img;
            }

            public String getIntro() {
                return intro;
            }
        }

        public static class ListBean {
            /**
             * Null when the response lacks the key, since nothing here sets a default; check
             * before iterating.
             */
            private List<DataBeans> data;

            public List<DataBeans> getData() {
                return data;
            }

            public static class DataBeans {
                /**
                 * pw_id is the only numeric field. Times and the join count arrive as strings and
                 * are passed on unparsed.
                 */
                private int pw_id;
                private String title;
                private String desc;
                private String cover_img;
                private String start_time;
                private String end_time;
                private String join_num;

                public int getPw_id() {
                    return pw_id;
                }

                public String getTitle() {
                    return title;
                }

                public String getDesc() {
                    return desc;
                }

                public String getCover_img() {
                    return cover_img;
                }

                public String getStart_time() {
                    return start_time;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public String getJoin_num() {
                    return join_num;
                }
            }
        }
    }
}
