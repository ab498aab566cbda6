/*
 * Holds one picked map point: latitude, longitude and the address text, each with a getter and a
 * setter, so any holder can overwrite a value before or after the bean is passed on.
 */
package com.valmetec.common.bean;

/**
 * Place picked on the map (sent over EventBus).
 */
public class MapBean {

    /**
     * Both coordinates read 0.0 until set, and 0.0 is itself a valid point.
     */
    private double actualLat;
    private double actualLon;
    private String address;

    public double getActualLat() {
        return actualLat;
    }

    public void setActualLat(double actualLat) {
        this.actualLat = actualLat;
    }

    public double getActualLon() {
        return actualLon;
    }

    public void setActualLon(double actualLon) {
        this.actualLon = actualLon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
