/*
 * Supports a refund form: one call fetches the refund type options and another submits a filled-in
 * refund. Both results are logged and forwarded to the view. The presenter keeps no state, so the
 * view supplies every field, including the three image urls, at submit time.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.RefundSubmitBean;
import com.valmetec.module_my.module.RefundTypeBean;

public class OrderRefundPresenter extends MyInfoContract.orderRefundViewPresenter {
    private final static String TAG ="OrderRefundPresenter";

    @Override
    public void getRefundType() {

        // Takes no arguments; the decoded type bean goes whole to refundTypeData.
        BaseModule.createrRetrofit()
                .requestOrderRefundType()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<RefundTypeBean.DataBean>(this) {
                    @Override
                    public void onSuccess(RefundTypeBean.DataBean result) {
                        Logger.e(TAG,result);
                        getView().refundTypeData(result);
                    }
                });
    }

    @Override
    public void getRefundSubmit(int orderId, int userId, String type, String reason, String totalPrice,
                                String remark, String url, String url1, String url2) {
        // the three image urls are also sent joined by commas
        String urls = url+ "," + url1  + "," + url2;
        // The joined string comes from plain concatenation, so a null url appears as the text null
        // and an empty one leaves adjacent commas: "a", "" and "c" give "a,,c". The three urls are
        // also sent one by one, so each image travels both alone and inside the joined value.
        BaseModule.createrRetrofit()
                .requestRefundSubmit(orderId,userId,type,reason,totalPrice,remark,url,url1,url2,urls)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<RefundSubmitBean.DataBean>(this) {
                    @Override
                    public void onSuccess(RefundSubmitBean.DataBean result) {
                        Logger.e(TAG,result);
                        getView().refundSubmit(result);
                    }
                });
    }
}
