/*
 * Models delivery tracking for one order: DataBeanX holds the carrier name, the tracking number
 * and a list of tracking steps. Each step is a DataBean with time text, a description and an area
 * name.
 */
package com.valmetec.common.bean;

import java.util.List;

/**
 * Delivery tracking of an order (/api/litestoregoods/express).
 */
public class PayTransportBean {

    public static class DataBeanX {

        private String express_company;
        private String express_no;
        private List<DataBean> data;

        public String getExpress_company() {
            return express_company;
        }

        public String getExpress_no() {
            return express_no;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One tracking step. Steps keep the order of the list as received; nothing here sorts them
         * by time.
         */
        public static class DataBean {

            private String time;
            private String context;
            private String areaName;

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }

            public String getAreaName() {
                return areaName;
            }
        }
    }
}
