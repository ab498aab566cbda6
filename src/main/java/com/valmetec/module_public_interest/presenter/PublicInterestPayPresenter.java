/*
 * Drives the donation payment screen: create an order, fetch pay types, place and confirm the
 * payment, poll the pay state, unbind a bank card, and fetch WeChat pay parameters. Order creation
 * uses PublicInterestModule; every other call uses the shared CommonModule service. Each call
 * composes with RxSchedulers.observableIO2Main(getView()), subscribes a ProgressObserver tied to
 * this presenter, and forwards the success body to exactly one view callback. The order number the
 * view gets from requestCreatOrder is what it can later pass as order_sn or orderNo to the
 * payment, confirm and state calls. The presenter holds no state of its own.
 */
package com.valmetec.module_public_interest.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;
import com.valmetec.module_public_interest.bean.InterestCreatOrderBean;
import com.valmetec.module_public_interest.contract.PublicInterestContract;
import com.valmetec.module_public_interest.module.PublicInterestModule;

import java.util.List;

/**
 * *数据层的操作具体实现-公益支付页
 */
public class PublicInterestPayPresenter extends PublicInterestContract.interestPayPresenter {
    @Override
    public void requestCreatOrder(String pw_id, String original_price, String content) {
        // Only the order_sn field of the response reaches the view; the rest of the DataBean is
        // dropped.
        PublicInterestModule.createrRetrofit().getCreatOorder(pw_id, original_price, content)
                .compose(RxSchedulers.observableIO2Main(getView())).subscribe(
                new ProgressObserver<InterestCreatOrderBean.DataBean>(this) {
                    @Override
                    public void onSuccess(InterestCreatOrderBean.DataBean dataBean) {
                        getView().getOrder_no(dataBean.getOrder_sn());
                    }
                });
    }

    /**
     * 请求支付方式
     */
    @Override
    public void requestPayTypeData() {
        // The pay-type request always sends the fixed argument 7; callers can't choose it.
        CommonModule.createrRetrofit().getPayType(7).
                compose(RxSchedulers.observableIO2Main(getView())).subscribe(new ProgressObserver<PayOrderWayBean.DataBean>(this) {
            @Override
            public void onSuccess(PayOrderWayBean.DataBean dataBean) {
                getView().getPayTypeData(dataBean);
            }
        });
    }

    /**
     * 请求支付订单
     */
    @Override
    public void requestPayOrder(String paytoken, double price, String order_sn, String msg, String order_type) {
        // price is sent as a string built with "" + price, so Java's double formatting applies:
        // 12.5 becomes "12.5" and 10 becomes "10.0".
        CommonModule.createrRetrofit().goPayOrderRequest(paytoken, "" + price, order_sn, msg, order_type).
                compose(RxSchedulers.observableIO2Main(getView())).subscribe(new ProgressObserver<PayOrderBean.DataBean>(this) {
            @Override
            public void onSuccess(PayOrderBean.DataBean dataBean) {
                getView().getPayOrderSuccess(dataBean);
            }
        });
    }

    @Override
    public void requestPayConfirm(String order_sn, String code) {
        // Sends the order number with a code and reports the resulting pay state through
        // getPayBankConfirm. requestPayOrderState returns the same bean type through a different
        // callback.
        CommonModule.createrRetrofit().goPayOrderConfirm(order_sn, code).
                compose(RxSchedulers.observableIO2Main(getView())).subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {
            @Override
            public void onSuccess(PayOrderStateBean.DataBean dataBean) {
                getView().getPayBankConfirm(dataBean);
            }
        });
    }

    @Override
    public void requestPayOrderState(String orderNo) {


        // Asks for the pay state of the order orderNo; the answer goes to getPayWechatConfirm.
        CommonModule.createrRetrofit().goPayOrderPayState(orderNo).
                compose(RxSchedulers.observableIO2Main(getView())).subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {
            @Override
            public void onSuccess(PayOrderStateBean.DataBean dataBean) {
                getView().getPayWechatConfirm(dataBean);
            }
        });

    }

    @Override
    public void requestBankDelete(String id) {
        // The unbind response is a list of BaseBean.DataBean, passed to getBankDelete as received.
        CommonModule.createrRetrofit().goUnbindBank(id).
                compose(RxSchedulers.observableIO2Main(getView())).subscribe(new ProgressObserver<List<BaseBean.DataBean>>(this) {
            @Override
            public void onSuccess(List<BaseBean.DataBean> dataBeans) {
                getView().getBankDelete(dataBeans);
            }
        });
    }


    /**
     * 请求微信支付
     * @param total_fee
     * @param client
     * @param business_type
     * @param trade_type
     * @param paytype
     * @param order_sn
     * @param body
     */
    public void WXPayInFor(double total_fee, String client, String business_type,
                           String trade_type, String paytype, String order_sn,
                           String body){
        // total_fee is passed as a double, while requestPayOrder sends its price as a string. The
        // response body reaches the view through getWXPayInFor.
        CommonModule.createrRetrofit().requestPayInFor(total_fee,client,business_type,
                trade_type,paytype,order_sn,body).compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<WXPayInForBean.DataBean>(this) {
                    @Override
                    public void onSuccess(WXPayInForBean.DataBean dataBean) {
                        getView().getWXPayInFor(dataBean);
                    }
                });
    }

}
