/*
 * Drives a payment screen. It lists payment types, creates an order, starts a card payment,
 * confirms it with a code, unbinds a bank card and fetches WXPayInFor data. Most requests use
 * CommonModule's client, while certOrderSubmit uses BaseModule's, as MyPayBackDeatilPresenter
 * does. Each result goes to its own view callback. The presenter holds no state, so any order
 * number the later pay calls need comes in as an argument.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.PlayBackCreateOrderBean;

import java.util.List;

public class PlayBackPayPresenter extends MyInfoContract.PlayBackPayPresenter{
    @Override
    public void requestPayTypeData() {
        // The fixed argument 5 is sent on every call. The method takes no type parameter, so
        // changing the value means editing this line.
        CommonModule.createrRetrofit()
                .getPayType(5)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderWayBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderWayBean.DataBean result) {
                        getView().getPayTypeData(result);
                    }
                });
    }

    @Override
    public void requestBankDelete(String bankCardNum) {
        // The card number string goes to goUnbindBank as is, and the reply list of
        // BaseBean.DataBean is handed whole to getBankDelete.
        CommonModule.createrRetrofit()
                .goUnbindBank(bankCardNum)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BaseBean.DataBean> result) {
                        getView().getBankDelete(result);
                    }
                });
    }

    @Override
    public void requestPayOrder(String orderNo, double orderTotalAmount, String payMethod, String productType, String cardId) {
        // orderTotalAmount+"" uses Java's double-to-string conversion: 12.5 is sent as "12.5", 10
        // as "10.0" and 10000000 as "1.0E7".
        CommonModule.createrRetrofit()
                .goPayOrderRequest(orderNo,orderTotalAmount+"",payMethod,productType,cardId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderBean.DataBean result) {
                        // Success only shows a short toast; the PayOrderBean result is not passed
                        // to the view.
                        ToastUtils.showShort("发送成功");
                    }
                });
    }
    @Override
    public void certOrderSubmit(String id) {
        // Same request as MyPayBackDeatilPresenter.certOrderSubmit, built on BaseModule rather
        // than CommonModule. Only the order number from getOrder() reaches the view, so the reply
        // must carry an order object.
        BaseModule.createrRetrofit()
                .getPlayBackCreatOrder(id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PlayBackCreateOrderBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PlayBackCreateOrderBean.DataBean result) {
                        getView().getGoodsOrderData(result.getOrder().getOrder_sn());
                    }
                });
    }


    public void WXPayInFor(double total_fee, String client, String business_type, String trade_type, String paytype, String order_sn, String body) {
        CommonModule.createrRetrofit()
                .requestPayInFor(total_fee,client,business_type,trade_type,paytype,order_sn,body)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<WXPayInForBean.DataBean>(this) {
                    @Override
                    public void onSuccess(WXPayInForBean.DataBean result) {
                        getView().getWXPayInFor(result);
                    }
                });
    }

    @Override
    public void requestPayConfirm(String orderNo,String code) {
        // The order number and code are forwarded unchanged, and the decoded state bean goes to
        // getPayBankConfirm.
        CommonModule.createrRetrofit()
                .goPayOrderConfirm(orderNo,code)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean result) {
                        getView().getPayBankConfirm(result);
                    }
                });
    }
}
