/*
 * One amount button: it is built with its price text and starting selection, after which only the
 * selection can change.
 */
package com.valmetec.common.bean;

/**
 * Donation amount of the donation sheet; is_select marks the chosen one.
 */
public class InterestBottonBean {

    private String price;
    private boolean is_select;

    public InterestBottonBean(String price, boolean is_select) {
        this.price = price;
        this.is_select = is_select;
    }

    public String getPrice() {
        return price;
    }

    public boolean isIs_select() {
        return is_select;
    }

    /**
     * Nothing here keeps one amount selected at a time; a caller that wants a single choice must
     * clear the rest itself.
     */
    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }
}
