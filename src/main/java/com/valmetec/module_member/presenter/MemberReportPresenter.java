/*
 * Sends the member module's payment and bank-card requests and hands each successful result to the
 * view. Every method gets its service from CommonModule.createrRetrofit(), moves the call off the
 * main thread and back with RxSchedulers.observableIO2Main(getView()), and subscribes a
 * ProgressObserver tied to this presenter. Only onSuccess is overridden, so any other outcome is
 * left to ProgressObserver. The methods share no state beyond the attached view, and each one
 * feeds one view callback of its own.
 */
package com.valmetec.module_member.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;
import com.valmetec.module_member.contract.IMemberContract;

import java.util.List;

public class MemberReportPresenter extends IMemberContract.memberReportPresenter {

    /**
     * Tag under which Logger records each result before it reaches the view.
     */
    private static final String TAG = "MemberReportPresenter";

    //删除绑定银行卡
    @Override
    public void requestBankDelete(String bank_card_num) {
        // The list returned for the unbound card goes to getBankDelete unchanged.
        CommonModule.createrRetrofit().goUnbindBank(bank_card_num)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BaseBean.DataBean> result) {
                        Logger.e(TAG,result);
                        getView().getBankDelete(result);
                    }
                });
    }

    //请求支付方式
    @Override
    public void requestPayTypeData() {
        // The argument is the fixed value 2 on every call, and the returned pay types go to
        // getPayTypeData.
        CommonModule.createrRetrofit().getPayType(2)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderWayBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderWayBean.DataBean result) {
                        Logger.e(TAG,result);
                        getView().getPayTypeData(result);
                    }
                });
    }

    //发起订单
    @Override
    public void  requestPayOrder(final String payment_type, final double price, final String pay_type,final String payment_passageway,final String can_bank_id){
        // The price is sent as text built by price + "", so 12.5 is sent as "12.5" and a whole 12
        // as "12.0".
        CommonModule.createrRetrofit().goPayOrderRequest(payment_type,price+"",pay_type,payment_passageway,can_bank_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderBean.DataBean result) {
                        Logger.e(TAG,result);
                        getView().getPayOrderSuccess(result);
                    }
                });
    }

    //绑卡支付
    @Override
    public void requestPayConfirm(String order_sn, String code) {
        // Confirms a card payment with the order number and the given code, and passes the
        // resulting state to getPayBankConfirm.
        CommonModule.createrRetrofit().goPayOrderConfirm(order_sn,code)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean result) {
                        Logger.e(TAG,result);
                        getView().getPayBankConfirm(result);
                    }
                });
    }

    //请求微信支付结果
    @Override
    public void requestPayOrderState(String order_sn) {
        // Returns the same PayOrderStateBean type as requestPayConfirm but delivers it to
        // getPayWechatConfirm, so the view can tell the two answers apart by callback.
        CommonModule.createrRetrofit().goPayOrderPayState(order_sn)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean result) {
                        Logger.e(TAG,result);
                        getView().getPayWechatConfirm(result);
                    }
                });
    }

    public void WXPayInFor(double total_fee,String client,String business_type,String trade_type,String pay_type,String payment_type,String attch){
        CommonModule.createrRetrofit().requestPayInFor(total_fee,client,business_type,trade_type,pay_type,payment_type,attch)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<WXPayInForBean.DataBean>(this) {
                    @Override
                    public void onSuccess(WXPayInForBean.DataBean result) {
                        getView().getWXPayInFor(result);
                    }
                });
    }

}
