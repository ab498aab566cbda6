/*
 * Three levels: DataBean holds the groups, each OtherBean is one initial with its countries, and
 * each ListBean is one country with its code, in the order the answer gives.
 */
package com.valmetec.common.bean;

import java.util.List;

/**
 * Country calling codes grouped by initial (/api/user/telCode).
 */
public class CityPhoneBean {

    public static class DataBean {

        private List<OtherBean> other;

        public List<OtherBean> getOther() {
            return other;
        }

        /**
         * name is the group label a sectioned list can show above the entries in list.
         */
        public static class OtherBean {

            private String name;
            private List<ListBean> list;

            public String getName() {
                return name;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String country_zh;
                /**
                 * The calling code stays a String, so any leading plus sign or zero is kept
                 * exactly as sent.
                 */
                private String tel_code;

                public String getCountry_zh() {
                    return country_zh;
                }

                public String getTel_code() {
                    return tel_code;
                }
            }
        }
    }
}
