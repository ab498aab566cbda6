/*
 * Requests ranking data for a given type and passes the resulting data bean to the view. The call
 * goes through BaseModule's service, the shared RxSchedulers transformer for the view, and a
 * ProgressObserver on this presenter, with failures left to that observer.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.BateRankingBean;

public class MyBateRankingPresenter extends MyInfoContract.MyBateRankingPresenter {
    private static final String TAG = "MyBatePresenter";

    @Override
    public void getBateRankingList(int type) {
        BaseModule.createrRetrofit()
                .requestBateRankingData(type)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BateRankingBean.DataBean>(this) {
                    @Override
                    public void onSuccess(BateRankingBean.DataBean result) {
                        getView().getBateRankingData(result);
                    }
                });
    }
}
