/*
 * A plain data holder that pairs an integer amount with a goods specification id, read and written
 * through getters and setters.
 */
package com.valmetec.common.bean;

public class FrigthBean {

    private int amount;
    private String  goods_spec_id;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getGoods_spec_id() {
        return goods_spec_id;
    }

    public void setGoods_spec_id(String goods_spec_id) {
        this.goods_spec_id = goods_spec_id;
    }
}
