/*
 * Holds one province the picker can show and mark; only the check flag can change after the object
 * is read.
 */
package com.valmetec.common.bean;

/**
 * Province entry of the pickup-point picker (api/pickup/provinceList); check marks the chosen row.
 */
public class AddressCityBean {

    public static class DataBean {

        private String name;
        private int provinceId;
        private boolean check;

        public String getName() {
            return name;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * Only setter here; nothing in the class keeps just one row checked, so a caller wanting a
         * single choice must clear the rest itself.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
