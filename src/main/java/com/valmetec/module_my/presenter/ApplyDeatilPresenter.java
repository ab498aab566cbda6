/*
 * Looks up one application and cancels one application, each keyed by its order number. Both
 * methods build a request on BaseModule's Retrofit service, compose it with observableIO2Main
 * given the view, and subscribe a ProgressObserver bound to this presenter. Each success result
 * goes straight to its own view callback, ApplyDeatilshow or CancleApply. The class keeps no state
 * between the two calls.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.ApplyDeatilBean;
import com.valmetec.module_my.module.CancleApplyBean;

public class ApplyDeatilPresenter extends MyInfoContract.ApplyDeatilPresenter {

    /**
     * 查看申请团长详情
     * @param order_sn
     */
    @Override
    public void getApplyDeatilData(String order_sn) {
        BaseModule.createrRetrofit()
                .getApplyDeatilData(order_sn)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<ApplyDeatilBean.DataBean>(this) {
                    @Override
                    public void onSuccess(ApplyDeatilBean.DataBean result) {
                        getView().ApplyDeatilshow(result);
                    }
                });

    }

    /**
     *取消团长申请申请列表
     */
    @Override
    public void cancleApply(String order_sn) {
        // Sends only the order number; nothing here reloads the details after a cancel succeeds,
        // so the view's CancleApply gets only the server's reply.
        BaseModule.createrRetrofit()
                .cancleApply(order_sn)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CancleApplyBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CancleApplyBean.DataBean result) {
                        getView().CancleApply(result);
                    }
                });

    }

}
