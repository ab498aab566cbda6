/*
 * Drives a pay flow through CommonModule's Retrofit service rather than this module's BaseModule.
 * Five independent calls each send one request and forward the reply to a matching view callback:
 * creating the pay order, unbinding a bank card, loading pay methods, confirming a payment with a
 * code, and fetching WXPay details. The class holds no state, so any order the flow needs is kept
 * by the view, not here.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;
import com.valmetec.module_my.contract.MyInfoContract;

import java.util.List;

public class AuthenticationPayPresenter extends MyInfoContract.MyAuthenticationPayPresenter {


    @Override
    public void requestProduceOrder(String orderNo, String orderTotalAmount, String payMethod, String productType, String cardId) {
        // orderTotalAmount is already a String, so appending "" leaves it unchanged, while a null
        // amount would be sent as the text "null"; the PayOrderBean.DataBean reply goes to
        // requestProduceOrder.
        CommonModule.createrRetrofit()
                .goPayOrderRequest(orderNo, orderTotalAmount + "", payMethod, productType, cardId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderBean.DataBean result) {
                        getView().requestProduceOrder(result);
                    }
                });
    }

    @Override
    public void requestBankDelete(String bankCardNum) {
        // Unbinds the card on the server; the view gets the card number back.
        CommonModule.createrRetrofit()
                .goUnbindBank(bankCardNum)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean.DataBean>>(this) {
                    // The List result is ignored; only the card number captured from the method's
                    // argument reaches the view, so the view can tell which card was removed.
                    @Override
                    public void onSuccess(List<BaseBean.DataBean> result) {
                        getView().requestBankDelete(bankCardNum);
                    }
                });
    }

    @Override
    public void requestPayTypeData() {
        // The fixed value 11 is the only argument to getPayType; callers cannot choose it.
        CommonModule.createrRetrofit()
                .getPayType(11)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderWayBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderWayBean.DataBean result) {
                        getView().requestPayTypeData(result);
                    }
                });
    }

    /**
     * Sends the order sn and the code exactly as given; the PayOrderStateBean.DataBean reply goes
     * to requestPayConfirm.
     */
    @Override
    public void requestPayConfirm(String sn, String code) {
        CommonModule.createrRetrofit()
                .goPayOrderConfirm(sn, code)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean result) {
                        getView().requestPayConfirm(result);
                    }
                });
    }

    @Override
    public void WXPayInFor(double money, String client, String business_type, String trade_type, String paytype, String order_sn, String body) {
        // All seven values are forwarded in order, with money as a double; the reply goes to
        // getWXPayInFor, which has a different name from this method.
        CommonModule.createrRetrofit()
                .requestPayInFor(money, client, business_type, trade_type, paytype, order_sn,body)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<WXPayInForBean.DataBean>(this) {
                    @Override
                    public void onSuccess(WXPayInForBean.DataBean result) {
                        getView().getWXPayInFor(result);
                    }


                });
    }


}
