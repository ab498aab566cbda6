/*
 * Wraps one answer of the address list: DataBean holds the rows, and each RowsBean is one address
 * the address screens show, edit or pick. The getters hand back fields as they are, so any part
 * missing from the answer reads as null, or 0 for the int ids.
 */
package com.valmetec.common.bean;

import java.util.List;

/**
 * Page of the user's delivery addresses (/api/usercenter/adresslist).
 */
public class AddressListBean {

    /**
     * getRows returns the list itself, not a copy, so a caller that changes it changes this page;
     * it is null when the answer has no rows.
     */
    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One address; isdefault is "1" for the default address. Also sent over EventBus when an address is picked.
         */
        public static class RowsBean {

            private int address_id;
            private String name;
            private String phone;
            private String province;
            private String city;
            /**
             * city_id is a String while province_id and region_id are ints, so code that sends all
             * three must treat them differently.
             */
            private String city_id;
            private String region;
            private String detail;
            /**
             * The default flag is a String, not a boolean, so callers compare it with "1"; any
             * other value, null included, means not default.
             */
            private String isdefault;
            private int province_id;
            private int region_id;

            /**
             * Public no-argument constructor so a caller can build an address by hand and fill it
             * through the few setters.
             */
            public RowsBean() {
            }

            public int getAddress_id() {
                return address_id;
            }

            /**
             * Only address_id, name and city can be set; every other field keeps what the answer
             * carried.
             */
            public void setAddress_id(int address_id) {
                this.address_id = address_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCity_id() {
                return city_id;
            }

            public String getRegion() {
                return region;
            }

            public String getDetail() {
                return detail;
            }

            public String getIsdefault() {
                return isdefault;
            }

            /**
             * Region ids that the address screens send back when a row is edited or made default.
             */
            public int getProvince_id() {
                return province_id;
            }

            public int getRegion_id() {
                return region_id;
            }
        }
    }
}
