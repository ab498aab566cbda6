/*
 * Models a project's donation record response: DataBean pairs the project's title and total with a
 * ListBean of donation rows. Every value, including the total and each price, is kept as the
 * string the server sent, so any arithmetic needs parsing first.
 */
package com.valmetec.module_public_interest.bean;

import java.util.List;

/**
 * The donations to a project (PublicInterestService.gethistory): the project's total and a page of
 * donations.
 */
public class InterestHistoryBean {

    public static class DataBean {
        private PublicWelfareBean public_welfare;
        private ListBean list;

        public PublicWelfareBean getPublic_welfare() {
            return public_welfare;
        }

        public ListBean getList() {
            return list;
        }

        public static class PublicWelfareBean {
            private String title;
            private String total_amount;

            public String getTitle() {
                return title;
            }

            public String getTotal_amount() {
                return total_amount;
            }
        }

        public static class ListBean {
            /**
             * data is null when the key is missing, as no default is set.
             */
            private List<DataBeans> data;

            public List<DataBeans> getData() {
                return data;
            }

            public static class DataBeans {
                /**
                 * Kept as received. DateUtil.getDate(String) can turn a numeric timestamp into
                 * yyyy-MM-dd and returns other text unchanged.
                 */
                private String create_time;
                private String truename;
                private String mobile;
                private String price;
                private String slogan;

                public String getCreate_time() {
                    return create_time;
                }

                public String getTruename() {
                    return truename;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getPrice() {
                    return price;
                }

                public String getSlogan() {
                    return slogan;
                }
            }
        }
    }
}
