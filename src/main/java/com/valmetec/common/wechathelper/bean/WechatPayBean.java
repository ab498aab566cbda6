/*
 * Plain holder for the seven strings of one WeChat app payment; it does no checking or conversion,
 * so each getter returns exactly what its setter last stored, or null before that.
 */
package com.valmetec.common.wechathelper.bean;

/**
 * WeChat app pay parameters of one order, copied from the pay-trade answer and handed to
 * WxHelper.pay, which turns them into the SDK's PayReq.
 */
public class WechatPayBean {

    private String appid;
    private String partnerid;
    private String packages;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as a String, not a number, so the value passes through exactly as given.
     */
    private String timestamp;
    private String sign;

    /**
     * Leaves every field null, so a field whose setter never runs stays null.
     */
    public WechatPayBean() {
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
