/*
 * Wraps one row of a multi-type address list for BaseRecyclerViewAdapterHelper: getItemType tells
 * the adapter which layout to use. Each constructor fills one payload, a city entry or a pickup
 * address, and leaves the other null until setDataBeans is called.
 */
package com.valmetec.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AddressRecyclBean implements MultiItemEntity {

    public int itemType;

    private AddressCityBean.DataBean citybean;

    private AddressScrollBeam.DataBean dataBeans;

    public static int leftitem = 2;
    public static int content = 1;

    @Override
    public int getItemType() {
    return   itemType;
    }
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public AddressCityBean.DataBean getCitybean() {
        return citybean;
    }

    public AddressScrollBeam.DataBean getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(AddressScrollBeam.DataBean dataBeans) {
        this.dataBeans = dataBeans;
    }

    public       AddressRecyclBean(AddressScrollBeam.DataBean dataBeans,int itemtype) {
        this.itemType = itemtype;
       this.dataBeans = dataBeans;
    }


    /**
     * Takes the item type first, the reverse of the address constructor's argument order.
     */
    public AddressRecyclBean(int level, AddressCityBean.DataBean list) {
        this.itemType =level;
        this.citybean = list;
    }
}
