package com.welberix.android.libBaseCommon.widget;

import java.io.Serializable;

/**
 * 城市：an entry of the server's city lists (id and name)
 */
public class CityBean implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
