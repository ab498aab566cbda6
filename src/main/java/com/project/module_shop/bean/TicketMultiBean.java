/*
 * Multi-type list entry for ticket screens that can hold one of three payload beans. Each payload
 * setter stores its bean and the item type together, so getItemType reports the type from the last
 * setter called. The five TICLET_ constants supply the item type values.
 */
package com.project.module_shop.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TicketMultiBean implements MultiItemEntity {
    public static final int TICLET_BUY = 0;
    public static final int TICLET_USE_ANDE_SHARE = 1;
    public static final int TICLET_SEND = 2;
    public static final int TICLET_GET = 3;
    public static final int TICLET_CHECT = 4;

    private TicketListBean.DataBean.ApplyBean.RowsBean rowsCheckBean;
    private RollListbean.DataBean.RowsBean rowsBean;
    private TicketSendAndGetBean.DataBean.ListBean listBean;

    /**
     * Zero until a setter runs, which equals TICLET_BUY.
     */
    private int itemType;


    public TicketSendAndGetBean.DataBean.ListBean getListBean() {
        return listBean;
    }

    /**
     * Payloads stored earlier through the other setters are kept, so an entry can hold several
     * beans while getItemType reflects only the latest call.
     */
    public void setListBean(TicketSendAndGetBean.DataBean.ListBean listBean,int itemType) {
        this.listBean = listBean;
        this.itemType=itemType;
    }

    public TicketListBean.DataBean.ApplyBean.RowsBean getRowsCheckBean() {
        return rowsCheckBean;
    }

    public void setRowsCheckBean(TicketListBean.DataBean.ApplyBean.RowsBean rowsCheckBean,int itemType) {
        this.rowsCheckBean = rowsCheckBean;
        this.itemType=itemType;
    }

    public RollListbean.DataBean.RowsBean getRowsBean() {
        return rowsBean;
    }

    public void setRowsBean(RollListbean.DataBean.RowsBean rowsBean,int itemType) {
        this.rowsBean = rowsBean;
        this.itemType=itemType;
    }

    /**
     * Changes the type without touching any stored payload.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
