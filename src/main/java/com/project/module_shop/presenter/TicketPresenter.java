/*
 * Presenter for the ticket home screen and its related requests: paged ticket lists, gift-coupon
 * lists, state changes when redeeming, transfer records and a phone-submit call. Each method sends
 * one ShopModule request, composes it with RxSchedulers.observableIO2Main on the current view, and
 * lets a ProgressObserver pass the result to a view callback. The two state-change methods differ
 * from the rest: they forward both the data and the server message from the BaseResponse.
 * Convenience overloads fill in a default argument and delegate to the full method.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.RollListbean;
import com.project.module_shop.bean.TicketListBean;
import com.project.module_shop.bean.TicketSendAndGetBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.utils.GlobalUtils;
import com.valmetec.common.bean.BaseBean;

/**
 * No fields besides TAG, so calls do not depend on each other.
 */
public class TicketPresenter extends ShopContract.TicketMainPresenter {
    /**
     * Used only by the two ticket-list callbacks.
     */
    private static final String TAG = "TicketPresenter";

    /**
     * ticket主页列表数据
     *
     * @param status
     * @param page
     * @param mobile
     */
    @Override
    public void TicketListData(String status, int page, String mobile) {
        //开始请求
        ShopModule.createrRetrofit().getTicketList(status, page, mobile)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TicketListBean.DataBean>(this) {
                    // The list page for the given status, page and mobile goes to
                    // refreshTicketList.
                    @Override
                    public void onSuccess(TicketListBean.DataBean dateBean) {
                        Logger.e(TAG, dateBean);
                        getView().refreshTicketList(dateBean);
                    }
                });
    }

    /**
     * ticket主页列表数据
     *
     * @param status
     * @param page
     */
    @Override
    public void TicketListData(String status, int page) {
        //开始请求
        ShopModule.createrRetrofit().getTicketList(status, page, "")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TicketListBean.DataBean>(this) {
                    // Same request as the three-argument overload, but with an empty mobile
                    // argument; both report through refreshTicketList.
                    @Override
                    public void onSuccess(TicketListBean.DataBean dateBean) {
                        Logger.e(TAG, dateBean);
                        getView().refreshTicketList(dateBean);
                    }
                });
    }

    /**
     * 兑换礼券 购买礼券列表
     *
     * @param type
     * @param mRtype
     */
    @Override
    public void TicketGiftListData(int type, int mRtype) {
        //开始请求
        ShopModule.createrRetrofit().requestGiftList(type, mRtype)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<RollListbean.DataBean>(this) {
                    // The gift list for type and mRtype goes to refreshGiftState, without logging.
                    @Override
                    public void onSuccess(RollListbean.DataBean dateBean) {
                        getView().refreshGiftState(dateBean);
                    }
                });
    }

    /**
     * 兑换礼券 购买礼券列表
     *
     * @param type
     */
    public void TicketGiftListData(int type) {
        // Chooses the second argument from type: 1 maps to GlobalUtils.HIGHER and any other value,
        // for example 2 or 0, maps to GlobalUtils.PURCHASED_USED.
        if (type == 1)
            TicketGiftListData(type, GlobalUtils.HIGHER);
        else
            TicketGiftListData(type, GlobalUtils.PURCHASED_USED);
    }

    /**
     * 兑换礼品礼券
     *
     * @param giftbagRollGenerateId
     * @param id
     * @param state
     */
    @Override
    public void ApplyStateChange(int giftbagRollGenerateId, int id, String state) {
        //开始请求
        ShopModule.createrRetrofit().getApplyStateChange(giftbagRollGenerateId, id, state)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {
                    // Left empty: the view is updated from the BaseResponse overload below, not
                    // from this one.
                    @Override
                    public void onSuccess(BaseBean.DataBean dateBean) {
                    }


                    // Passes both the payload from getData() and the text from getMsg() to
                    // refreshApplyState.
                    @Override
                    public void onSuccess(BaseResponse<BaseBean.DataBean> dateBean) {
                        getView().refreshApplyState(dateBean.getData(), dateBean.getMsg());
                    }
                });

    }

    @Override
    public void ApplyStateChangenew(int giftbagRollGenerateId, int id, String state, String phone) {
        //开始请求
        ShopModule.createrRetrofit().getApplyStateChangenew(giftbagRollGenerateId, id, state, phone)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {
                    // Left empty; the BaseResponse overload below does the reporting.
                    @Override
                    public void onSuccess(BaseBean.DataBean dateBean) {
                    }

                    // Same reporting as ApplyStateChange; this variant only adds the phone
                    // argument to the request.
                    @Override
                    public void onSuccess(BaseResponse<BaseBean.DataBean> dateBean) {
                        getView().refreshApplyState(dateBean.getData(), dateBean.getMsg());
                    }
                });

    }

    /**
     * TICKET转赠受赠记录
     *
     * @param type
     * @param page
     * @param pageSize
     */
    @Override
    public void TicketSendLis(String type, int page, int pageSize) {
        //开始请求
        ShopModule.createrRetrofit().requestTicketSendAndGet(type, page, pageSize)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TicketSendAndGetBean.DataBean>(this) {
                    // Transfer records for the given type, page and pageSize go to
                    // refreshTicketSend.
                    @Override
                    public void onSuccess(TicketSendAndGetBean.DataBean dateBean) {
                        getView().refreshTicketSend(dateBean);
                    }

                });
    }

    @Override
    public void sendCommitPhone(int giftbagRollId) {
        //开始请求
        ShopModule.createrRetrofit().sendCommitPhone(giftbagRollId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<Object>(this) {
                    // The response is typed as Object and handed to submitPhoneSuccess without
                    // being read.
                    @Override
                    public void onSuccess(Object dateBean) {
                        getView().submitPhoneSuccess(dateBean);
                    }
                });
    }
}
