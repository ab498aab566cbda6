/*
 * Holds a month's statistics in three levels: an overall title, number and unit; a list of cards;
 * and inside each card, rows of field name, value and unit. All numbers arrive as strings, so any
 * arithmetic needs parsing first.
 */
package com.example.sponsor_system_android.bean;

import java.util.List;

/**
 * 某类课程某月的开课统计（/api/course_arrange/conferenceCountData 的 data）。
 */
public class ConferenceCountBean {

    public static class DataBeanX {

        private String title;
        /**
         * num is text, for example "12", shown together with unit.
         */
        private String num;
        private String unit;
        private List<CountDataBean> countData;

        public String getTitle() {
            return title;
        }

        public String getNum() {
            return num;
        }

        public String getUnit() {
            return unit;
        }

        public List<CountDataBean> getCountData() {
            return countData;
        }

        /**
         * 一张统计卡片：标题、合计和各项数值
         */
        public static class CountDataBean {

            /**
             * logo and logo_bg are separate strings, one for the card's icon and one for its
             * background.
             */
            private String logo;
            private String logo_bg;
            private String title;
            private String sum_num;
            private String unit;
            private List<DataBean> data;

            public String getLogo() {
                return logo;
            }

            public String getLogo_bg() {
                return logo_bg;
            }

            public String getTitle() {
                return title;
            }

            public String getSum_num() {
                return sum_num;
            }

            public String getUnit() {
                return unit;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                /**
                 * field_name and field_val form one row; unit can differ from row to row.
                 */
                private String field_name;
                private String field_val;
                private String unit;

                public String getField_name() {
                    return field_name;
                }

                public String getField_val() {
                    return field_val;
                }

                public String getUnit() {
                    return unit;
                }
            }
        }
    }
}
