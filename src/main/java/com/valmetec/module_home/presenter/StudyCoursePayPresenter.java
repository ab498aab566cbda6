/*
 * Wires the study-course payment screen to the shared payment endpoints, with no state of its own.
 * Every non-empty override makes one call on the Retrofit service from CommonModule and composes
 * it with RxSchedulers.observableIO2Main bound to the current view. It then subscribes a
 * ProgressObserver tied to this presenter, and onSuccess passes the payload unchanged to the view
 * callback of the same or similar name. Calls are independent, so the class itself imposes no
 * order among them; any ordering, such as creating an order before confirming it, is left to the
 * caller.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.FlashOrderBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;
import com.valmetec.module_home.contract.IHomeContract;

public class StudyCoursePayPresenter extends IHomeContract.MyAuthenticationPayPresenter {
    @Override
    public void requestProduceOrder(String orderNo, String orderTotalAmount, String payMethod, String productType, String cardId) {
        // orderTotalAmount is already a String, so the "" + prefix gives the same text, except
        // that a null amount becomes the literal text "null". The other four arguments are
        // forwarded exactly as given.
        CommonModule.createrRetrofit().goPayOrderRequest(orderNo,""+orderTotalAmount,payMethod,productType,cardId)
                .compose(RxSchedulers.<PayOrderBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderBean.DataBean payOrderBean) {
                        // The DataBean is handed over as received, and the view decides what to do
                        // with the created order.
                        getView().requestProduceOrder(payOrderBean);
                    }
                });
    }

    @Override
    public void requestPayTypeData() {
        // The literal 3 is the only argument the pay-type endpoint receives here; callers cannot
        // choose it.
        CommonModule.createrRetrofit().getPayType(3)
                .compose(RxSchedulers.<PayOrderWayBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderWayBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderWayBean.DataBean dataBean) {
                        getView().requestPayTypeData(dataBean);
                    }
                });
    }

    @Override
    public void requestPayConfirm(String orderNo, String code) {
        // The order number and code go straight to the confirmation endpoint, and the resulting
        // state bean reaches the view through requestPayConfirm.
        CommonModule.createrRetrofit().goPayOrderConfirm(orderNo,code)
                .compose(RxSchedulers.<PayOrderStateBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean dataBean) {
                        getView().requestPayConfirm(dataBean);
                    }
                });
    }

    @Override
    public void requestBankDelete(String bankCardNum) {

    }

    @Override
    public void WXPayInFor(double total_fee, String client, String business_type, String trade_type, String paytype, String order_sn, String body) {
        // total_fee stays a double all the way to the service call, unlike the string amount used
        // by requestProduceOrder.
        CommonModule.createrRetrofit().
                requestPayInFor(total_fee,client,business_type,trade_type,paytype,order_sn,body)
                .compose(RxSchedulers.<WXPayInForBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<WXPayInForBean.DataBean>(this) {
                    @Override
                    public void onSuccess(WXPayInForBean.DataBean dataBean) {
                        // The payment data comes back through a view method named getWXPayInFor,
                        // not WXPayInFor.
                        getView().getWXPayInFor(dataBean);
                    }
                });
    }

    @Override
    public void getToOrder(double amount, String pype, String business_type, String trade_type, String pay_type, String order_sn, String body, int user_id) {
        // The response type here is FlashOrderBean itself rather than a nested DataBean, so the
        // whole bean reaches getView().getToOrder.
        CommonModule.createrRetrofit()
                .getToOrder(amount,pype,business_type,trade_type,pay_type,order_sn,body,user_id)
                .compose(RxSchedulers.<FlashOrderBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<FlashOrderBean>(this) {
                    @Override
                    public void onSuccess(FlashOrderBean dataBean) {
                        getView().getToOrder(dataBean);
                    }
                });
    }


}
