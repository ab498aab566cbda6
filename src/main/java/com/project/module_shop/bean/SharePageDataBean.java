/*
 * Unlike the response beans, this one has a setter for every field and no nested payload class. A
 * screen fills one object per carousel page itself, and the page view later reads it back. It
 * holds no logic at all.
 */
package com.project.module_shop.bean;

/**
 * One page of the share poster carousel (picture, QR code, goods name and price, sharer).
 */
public class SharePageDataBean {
    /**
     * All fields start null until their setter runs; nothing here checks, trims or copies what it
     * is given.
     */
    private String code_url;
    private String shop_name;
    /**
     * price is kept as text, so any formatting such as a currency sign is up to whoever sets it.
     */
    private String price;
    private String url;
    private String title_fu;
    private String nick_name;
    private String icon;

    public String getCode_url() {
        return code_url;
    }

    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle_fu() {
        return title_fu;
    }

    public void setTitle_fu(String title_fu) {
        this.title_fu = title_fu;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
