/*
 * Runs the course purchase flow against two services. The lesson order number comes from
 * HomeModule; payment methods, confirmation, card unbinding, score lookup and payment requests
 * come from CommonModule. Each method sends one request through RxSchedulers.observableIO2Main
 * with the current view and sends the success result to a view callback. The order number returned
 * to the view by requestCreatOrdersn is what the later order_sn and orderNo parameters take, but
 * the presenter holds no state, so the caller must carry it between calls.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.FlashOrderBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;
import com.valmetec.common.bean.jifenBean;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.CreatLessionOrderBean;

import java.util.List;

public class CoursePayPresenter extends IHomeContract.MyCoursePayPresenter {
    @Override
    public void requestCreatOrdersn(String lession) {
        // The DataBean holds more fields, but only order_sn is forwarded. is_user_score, score_num
        // and val_id are not passed on here.
        HomeModule.createrRetrofit().getLessionOrdersn(lession)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CreatLessionOrderBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CreatLessionOrderBean.DataBean result) {
                        getView().getOrdern(result.getOrder_sn());
                    }
                });
    }

    /**
     * 获取数据
     */
    @Override
    public void requestPayTypeData() {
        // Passes the fixed argument 4; the method takes no parameters of its own.
        CommonModule.createrRetrofit().getPayType(4)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderWayBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderWayBean.DataBean result) {
                        getView().requestPayTypeData(result);
                    }
                });
    }

    @Override
    public void requestPayConfirm(String orderNo, String code) {
        // orderNo and code go out unchanged. The result reaches the view through
        // requestPayConfirm.
        CommonModule.createrRetrofit().goPayOrderConfirm(orderNo,code)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean result) {
                        getView().requestPayConfirm(result);
                    }
                });
    }

    @Override
    public void requestBankDelete(String bankCardNum) {
        CommonModule.createrRetrofit().goUnbindBank(bankCardNum)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BaseBean.DataBean> result) {
                       getView().requestBankDelete(result);
                    }
                });
    }

    @Override
    public void requestPayOrder(String orderNo, double orderTotalAmount, String payMethod, String productType, String cardId) {
        // The amount is turned into text by string concatenation, which uses Double.toString. For
        // example, 99.5 becomes "99.5", 100 becomes "100.0", and 10000000 becomes "1.0E7".
        CommonModule.createrRetrofit().goPayOrderRequest(orderNo,orderTotalAmount+"",payMethod,productType,cardId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderBean.DataBean result) {
                        getView().requestProduceOrder(result);
                    }
                });
    }

    @Override
    public void requestPayOrderState(String orderNo) {

    }

    @Override
    public void requestjiFen(String use_type, String val_id) {
        // use_type and val_id are passed through as given, and the result goes to getjiFen.
        CommonModule.createrRetrofit().getJifen(use_type,val_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<jifenBean.DataBean>(this) {
                    @Override
                    public void onSuccess(jifenBean.DataBean result) {
                        getView().getjiFen(result);
                    }
                });
    }

    /**
     * 确认支付 积分支付
     *
     * @param total_fee     金额
     * @param business_type 业务类型
     * @param order_sn      订单号
     * @param val_id        val_id
     * @param score_num     积分数量
     */
    @Override
    public void requestPayConfirmJiFen(String total_fee, String business_type, String order_sn, String val_id, String score_num) {
        // On success this calls the same view method, requestPayConfirm, as the plain confirm call
        // above. The view cannot tell from the callback which confirm path produced the result.
        CommonModule.createrRetrofit().goPayOrderConfirmJiFen(total_fee, business_type, order_sn, val_id, score_num)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean result) {
                        getView().requestPayConfirm(result);
                    }
                });
    }

    /**
     * Unlike requestPayOrder, total_fee stays a double and is passed to the service without
     * conversion. The result goes to getWXPayInFor.
     */
    public void WXPayInFor(double total_fee, String client, String business_type, String trade_type, String paytype, String order_sn, String body) {
        CommonModule.createrRetrofit().requestPayInFor(total_fee,client,business_type,trade_type,paytype,order_sn,body)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<WXPayInForBean.DataBean>(this) {
                    @Override
                    public void onSuccess(WXPayInForBean.DataBean result) {
                        getView().getWXPayInFor(result);
                    }
                });
    }
    @Override
    public void getToOrder(double amount, String pype, String business_type, String trade_type, String pay_type, String order_sn, String body, int user_id) {
        // Observes the whole FlashOrderBean rather than an inner DataBean. The view receives that
        // full object.
        CommonModule.createrRetrofit().getToOrder(amount, pype, business_type, trade_type, pay_type, order_sn, body, user_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<FlashOrderBean>(this) {
                    @Override
                    public void onSuccess(FlashOrderBean result) {
                        getView().getToOrder(result);
                    }
                });
    }
}
