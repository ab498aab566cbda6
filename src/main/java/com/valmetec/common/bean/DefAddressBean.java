/*
 * Holds one address with the same field names as an address-list row, but without the default flag
 * or the province and region ids; the getters only read, so the object stays as the answer filled
 * it.
 */
package com.valmetec.common.bean;

/**
 * The user's default delivery address (/api/usercenter/getUserAddress).
 */
public class DefAddressBean {

    public static class DataBean {

        private int address_id;
        private String name;
        private String phone;
        private String province;
        private String city;
        /**
         * city_id is a String, unlike address_id; fields absent from the answer read as null here
         * and 0 for address_id.
         */
        private String city_id;
        private String region;
        private String detail;

        public int getAddress_id() {
            return address_id;
        }

        public String getName() {
            return name;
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

        public String getCity_id() {
            return city_id;
        }

        public String getRegion() {
            return region;
        }

        public String getDetail() {
            return detail;
        }
    }
}
