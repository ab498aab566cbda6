/*
 * Presenter for transferring a ticket to another user. ticketDendRequst looks up a recipient by
 * phone number for a given ticket, and ticketDendCommit sends the transfer count to the chosen
 * user id. Both requests are composed with RxSchedulers.observableIO2Main on the current view and
 * report through view callbacks; the presenter stores nothing between the lookup and the commit.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.SendSouBean;
import com.project.module_shop.contract.ShopContract;

/**
 * Extends ShopContract.TicketDendPresenter, and the view methods it calls use the same "Dend"
 * spelling.
 */
public class TicketSendPresenter extends ShopContract.TicketDendPresenter {


    /**
     * 按手机号查询
     *
     * @param phone         手机号
     * @param giftBagRollId ticketid
     */
    @Override
    public void ticketDendRequst(String phone, String giftBagRollId) {
        //开始请求
        ShopModule.createrRetrofit().requestTicketSendSou(phone, giftBagRollId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<SendSouBean.DataBean>(this) {
                    // The lookup result goes to getTicketDendList as received.
                    @Override
                    public void onSuccess(SendSouBean.DataBean dateBean) {
                        getView().getTicketDendList(dateBean);
                    }
                });
    }

    /**
     * 转赠ticket
     *
     * @param count         赠送数量
     * @param giftBagRollId ticketid
     * @param to_user_id    对方id
     */

    @Override
    public void ticketDendCommit(String count, String giftBagRollId, String to_user_id) {
        //开始请求
        ShopModule.createrRetrofit().requestTicketSendCommit(count, giftBagRollId, to_user_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<Object>(this) {
                    // The response body is ignored; the view is only told that the transfer
                    // succeeded.
                    @Override
                    public void onSuccess(Object dateBean) {
                        getView().getTicketDendCommitSuccess();
                    }
                });
    }
}
