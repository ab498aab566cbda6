/*
 * Parsed monthly statistics for one course type. DataBeanX carries the headline total as title,
 * num and unit. Each CountDataBean is one card with its own total, an optional corner item and a
 * list of name/value/unit entries. Every figure is a string and is shown as received.
 */
package com.example.lecturer_system_android.bean;

import java.util.List;

/**
 * 某类课程一个月的开课统计（/api/course_lecturer_arrange/conferenceCountData 的 data）。
 */
public class ConferenceCountBean {

    /**
     * title、num、unit 为总场次；countData 为各项统计卡片。
     */
    public static class DataBeanX {

        private String title;
        private String num;
        private String unit;
        /**
         * Null when the key is missing.
         */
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
         * 一张统计卡片：图标、背景、标题和合计，右上角的一项（row_right_field 为名称，可为空），data 为卡片里的各项。
         */
        public static class CountDataBean {

            private String logo;
            private String logo_bg;
            private String title;
            private String sum_num;
            private String unit;
            /**
             * Together with row_right_field_val and row_right_field_unit, this forms the card's
             * single corner item: name, value and unit.
             */
            private String row_right_field;
            private String row_right_field_val;
            private String row_right_field_unit;
            /**
             * This nested DataBean is a different type from the DataBean classes in the other
             * beans, so it is referred to as ConferenceCountBean.DataBeanX.CountDataBean.DataBean.
             */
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

            public String getRow_right_field() {
                return row_right_field;
            }

            public String getRow_right_field_val() {
                return row_right_field_val;
            }

            public String getRow_right_field_unit() {
                return row_right_field_unit;
            }

            public List<DataBean> getData() {
                return data;
            }

            /**
             * 卡片里的一项：名称、数值和单位
             */
            public static class DataBean {

                /**
                 * One entry on a card; the value stays a string, so entries are shown as received
                 * and never summed here.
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
