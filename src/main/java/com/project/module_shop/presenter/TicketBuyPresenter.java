/*
 * Presenter for buying tickets. It first places a purchase order from a gift bag id and quantity,
 * then offers payment requests: pay-type list, pay-order creation, code confirmation, state query,
 * bank-card unbinding, WXPayInFor and getToOrder. Each method sends one Retrofit request, composed
 * with RxSchedulers.observableIO2Main on the current view and subscribed with a ProgressObserver
 * that hands the result to one view callback. Nothing is stored between calls, so the screen
 * decides the order in which payment steps run.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.TicketBuyBean;
import com.project.module_shop.contract.ShopContract;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.FlashOrderBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;

import java.util.List;

/**
 * Mirrors most payment methods of ShopWorkOrderPresenter but works against the
 * ShopContract.TicketBuyPresenter view.
 */
public class TicketBuyPresenter extends ShopContract.TicketBuyPresenter {
    /**
     * Used as the Logger.e tag by the callbacks that log.
     */
    private static final String TAG = "TicketBuyPresenter";

    /**
     * ticket购票下单
     *
     * @param giftBagId
     * @param num
     */
    @Override
    public void TicketBuy(int giftBagId, int num) {
        //开始请求
        ShopModule.createrRetrofit().getTicketBuy(giftBagId, num)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TicketBuyBean.DataBean>(this) {
                    // The returned order bean goes to refreshTicketBuyOrder; num is forwarded as
                    // given, with no range check here.
                    @Override
                    public void onSuccess(TicketBuyBean.DataBean dateBean) {
                        Logger.e(TAG, dateBean);
                        getView().refreshTicketBuyOrder(dateBean);
                    }
                });
    }

    /**
     * 获取支付方式列表数据
     */
    @Override
    public void requestPayTypeData() {
        //开始请求
        CommonModule.createrRetrofit().getPayType(9)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderWayBean.DataBean>(this) {
                    // Passes 9 to getPayType, whereas ShopWorkOrderPresenter passes 1 to the same
                    // endpoint, so the two screens query it with different arguments.
                    @Override
                    public void onSuccess(PayOrderWayBean.DataBean dateBean) {
                        Logger.e(TAG, dateBean);
                        getView().getPayTypeData(dateBean);
                    }
                });
    }

    /**
     * Forwards all eight arguments unchanged and hands the whole FlashOrderBean to the view,
     * without logging.
     */
    @Override
    public void getToOrder(double amount, String pype, String business_type, String trade_type, String pay_type, String order_sn, String body,int user_id) {
        //开始请求
        CommonModule.createrRetrofit().
                getToOrder(amount,pype,business_type,trade_type,pay_type,order_sn,body,user_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<FlashOrderBean>(this) {
                    @Override
                    public void onSuccess(FlashOrderBean dateBean) {
                        getView().getToOrder(dateBean);
                    }
                });
    }

    /**
     * 解绑银行卡
     */
    @Override
    public void requestBankDelete(String bankCardNum) {
        //开始请求
        CommonModule.createrRetrofit().goUnbindBank(bankCardNum)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean.DataBean>>(this) {
                    // The list returned by the unbind request is passed to getBankDelete as
                    // received.
                    @Override
                    public void onSuccess(List<BaseBean.DataBean> dateBean) {
                        Logger.e(TAG, dateBean);
                        getView().getBankDelete(dateBean);
                    }
                });
    }

    /**
     * As in ShopWorkOrderPresenter, the double amount becomes text through Double.toString, so 50
     * is sent as "50.0".
     */
    @Override
    public void requestPayOrder(String orderNo, double orderTotalAmount, String payMethod, String productType, String cardId) {
        //开始请求
        CommonModule.createrRetrofit().goPayOrderRequest(orderNo, "" + orderTotalAmount,
                        payMethod, productType, cardId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderBean.DataBean dateBean) {
                        Logger.e(TAG, dateBean);
                        getView().getPayOrderSuccess(dateBean);
                    }

                });
    }

    /**
     * Reports the confirmation state through getPayBankConfirm.
     */
    @Override
    public void requestPayConfirm(String orderNo, String code) {
        //开始请求
        CommonModule.createrRetrofit().goPayOrderConfirm(orderNo, code)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean dateBean) {
                        Logger.e(TAG, dateBean);
                        getView().getPayBankConfirm(dateBean);
                    }
                });
    }

    /**
     * Sends one state query per call and reports it through getPayWechatConfirm; any repeated
     * polling has to come from the caller.
     */
    @Override
    public void requestPayOrderState(String orderNo) {
        CommonModule.createrRetrofit().goPayOrderPayState(orderNo)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean dateBean) {
                        Logger.e(TAG, dateBean);
                        getView().getPayWechatConfirm(dateBean);
                    }

                });
    }

    public void WXPayInFor(double total_fee, String client, String business_type, String trade_type,
                           String paytype, String order_sn, String body) {
        //开始请求
        CommonModule.createrRetrofit().
                requestPayInFor(total_fee, client, business_type, trade_type, paytype, order_sn, body)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<WXPayInForBean.DataBean>(this) {
                    @Override
                    public void onSuccess(WXPayInForBean.DataBean dateBean) {
                        getView().getWXPayInFor(dateBean);
                    }

                });
    }
}
