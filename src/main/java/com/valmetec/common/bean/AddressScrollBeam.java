/*
 * One pickup point a goods item can be collected from; the picker lists these and marks one
 * through checkbox, the only field that changes after reading.
 */
package com.valmetec.common.bean;

/**
 * Pickup point of a goods item (/api/pickup/addressList); checkbox marks the chosen one.
 */
public class AddressScrollBeam {

    public static class DataBean {

        private int addressId;
        private String name;
        private String phone;
        private String provinceName;
        private String cityName;
        private String address;
        private String conference;
        /**
         * checkbox starts false unless the answer sets it.
         */
        private boolean checkbox;

        public int getAddressId() {
            return addressId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAddress() {
            return address;
        }

        public String getConference() {
            return conference;
        }

        public boolean isCheckbox() {
            return checkbox;
        }

        /**
         * Nothing here keeps the choice single; a caller that wants one checked point must clear
         * the others itself.
         */
        public void setCheckbox(boolean checkbox) {
            this.checkbox = checkbox;
        }
    }
}
