/*
 * Shows one refund and its follow-up actions. Each method builds a request from
 * BaseModule.createrRetrofit(), passes it through RxSchedulers.observableIO2Main with the current
 * view, and subscribes a ProgressObserver bound to this presenter. On success, the result is
 * logged and handed to exactly one view callback. The methods share no state and can be called in
 * any order.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.DeliveryCompanyBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.RefundDetailBean;
import com.valmetec.module_my.module.RefundSubmitBean;

import java.util.List;

public class RefundDetailPresenter extends MyInfoContract.refundDetailViewPresenter {

    private static final String TAG = "RefundDetailPresenter";

    /**
     * Fetches one refund record by id and userId and passes the single DataBean that comes back to
     * refundDetailData.
     */
    @Override
    public void getRefundDetail(int id, int userId) {
        BaseModule.createrRetrofit()
                .requestOrderRefundDetail(id, userId,"")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<RefundDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(RefundDetailBean.DataBean refundDetailBean) {
                        Logger.e(TAG, refundDetailBean);
                        getView().refundDetailData(refundDetailBean);
                    }
                });
    }

    /**
     * Sends a cancel request for the refund identified by id, userId and refundCode, and reports
     * the result through refundCancelState. Only onSuccess is overridden, so failures fall to
     * ProgressObserver's own handling.
     */
    @Override
    public void getRefundApplyCancel(int id, int userId, String refundCode) {
        BaseModule.createrRetrofit()
                .applyRefundCancel(id, userId,refundCode)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<RefundSubmitBean.DataBean>(this) {
                    @Override
                    public void onSuccess(RefundSubmitBean.DataBean refundSubmitBean) {
                        Logger.e(TAG, refundSubmitBean);
                        getView().refundCancelState(refundSubmitBean);
                    }
                });
    }

    /**
     * Submits return-shipment details for a refund. The company and refund_shipping_code values
     * are forwarded unchanged along with id and userId, and the submit result goes to
     * refundExpress.
     */
    @Override
    public void getRefundExpressInfo(int id, int userId, String company, String refund_shipping_code) {
        BaseModule.createrRetrofit()
                .applyRefundExpressInfo(id, userId,company,refund_shipping_code)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<RefundSubmitBean.DataBean>(this) {
                    @Override
                    public void onSuccess(RefundSubmitBean.DataBean refundSubmitBean) {
                        Logger.e(TAG, refundSubmitBean);
                        getView().refundExpress(refundSubmitBean);
                    }
                });
    }

    /**
     * Takes no parameters and passes the whole list of delivery companies, as received, to the
     * view's DeliveryCompanyData.
     */
    @Override
    public void getDeliveryCompany() {
        BaseModule.createrRetrofit()
                .deliveryCompanyData()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<DeliveryCompanyBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<DeliveryCompanyBean.DataBean> dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().DeliveryCompanyData(dataBeans);
                    }
                });
    }
}
