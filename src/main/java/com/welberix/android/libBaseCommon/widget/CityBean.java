/*
 * Serializable city record holding an id, a name and its pinyin through plain getters and setters.
 * The two-argument constructor leaves pinyin null until setPinyin is called, and the no-argument
 * one leaves every field at its default.
 */
package com.welberix.android.libBaseCommon.widget;

import java.io.Serializable;

/**
 * 城市：列表里按首字母分组显示
 */
public class CityBean implements Serializable {

    private int id;
    private String name;
    private String pinyin;

    public CityBean() {
    }

    public CityBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
