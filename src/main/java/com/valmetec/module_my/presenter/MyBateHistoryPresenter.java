/*
 * Loads one page of history records and passes them to the view. The request is built through
 * BaseModule, run through the shared RxSchedulers transformer for the view, and observed by a
 * ProgressObserver tied to this presenter.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.BateHistoryBean;

public class MyBateHistoryPresenter extends MyInfoContract.MyBateHistoryPresenter {
    private static final String TAG = "MyBateHistoryPresenter";

    @Override
    public void getBateHistoryList(int currentPageNum, int page_size) {
        BaseModule.createrRetrofit()
                .requestBateHistoryData(currentPageNum, page_size)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BateHistoryBean>(this) {
                    @Override
                    public void onSuccess(BateHistoryBean result) {
                        getView().getBateData(result);
                    }
                });
    }
}
