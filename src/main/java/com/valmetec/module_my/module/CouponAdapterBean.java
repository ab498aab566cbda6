/*
 * Wraps one coupon list row for a multi-type adapter. itemType picks the layout, and the
 * constructor that is used decides which resultlc field carries the payload. Two flags,
 * isShowRigntSubImage and isUsed, start as true and change only through the constructors or direct
 * field access.
 */
package com.valmetec.module_my.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Description：我的优惠券适配类 :
 */
public class CouponAdapterBean implements MultiItemEntity {
    public final static int ITEM_LC1 = 1;
    public final static int ITEM_LC2 = 2;
    public final static int ITEM_LC3 = 3;
    public final static int ITEM_LC4 = 4;
    public final static int ITEM_LC5 = 5;
    private int itemType;
    /**
     * Each instance sets at most one of the five payload fields, and the rest stay null; no
     * constructor here sets resultlc2.
     */
    public RoolCenterList.DataBean.ListBean resultlc1;
    public MyRoolList.DataBean.ListBean resultlc2;
    public MyRoolList.DataBean.ListBean resultlc3;
    public ApplyList.DataBean.ListBean resultlc4;
    public MyRoolList.DataBean.ListBean resultlc5;
    public boolean isShowRigntSubImage = true;
    public boolean isUsed = true;

    @Override
    public int getItemType() {
        return itemType;
    }

    public CouponAdapterBean(int itemType, RoolCenterList.DataBean.ListBean resultlc1) {
        this.itemType = itemType;
        this.resultlc1 = resultlc1;
    }

    public CouponAdapterBean(int itemType, MyRoolList.DataBean.ListBean result, int use_status) {
        this.itemType = itemType;
        // use_status 1 stores the entry in resultlc3, and 2 or 3 store it in resultlc5; any other
        // value leaves both null.
        switch (use_status) {
            case 1:
                this.resultlc3 = result;
                break;
            case 2:
            case 3:
                this.resultlc5 = result;
                break;
        }
        // isUsed is true only for status 2; for example, status 3 also lands in resultlc5 but
        // gives isUsed false.
        isUsed = use_status == 2;
    }

    public CouponAdapterBean(int itemType, ApplyList.DataBean.ListBean result, boolean isShowRigntSubImage) {
        this.itemType = itemType;
        this.resultlc4 = result;
        this.isShowRigntSubImage = isShowRigntSubImage;
    }

    public RoolCenterList.DataBean.ListBean getResultlc1() {
        return resultlc1;
    }

    public MyRoolList.DataBean.ListBean getResultlc2() {
        return resultlc2;
    }

    public MyRoolList.DataBean.ListBean getResultlc3() {
        return resultlc3;
    }

    public ApplyList.DataBean.ListBean getResultlc4() {
        return resultlc4;
    }

    public MyRoolList.DataBean.ListBean getResultlc5() {
        return resultlc5;
    }
}
