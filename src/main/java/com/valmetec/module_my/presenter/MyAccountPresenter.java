/*
 * Fetches account-screen data from the module's Retrofit service and hands each result to the
 * view. Every method follows the same chain: build the service through BaseModule, call one
 * endpoint, apply the shared RxSchedulers transformer built from the current view, then subscribe
 * with a ProgressObserver bound to this presenter. Only onSuccess is overridden, so failures are
 * left to ProgressObserver's own handling. The calls are independent of each other, and the
 * presenter holds no state besides its log tag.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.AccountBean;
import com.valmetec.module_my.module.OutRecordBean;
import com.valmetec.module_my.module.ReportTabBean;

public class MyAccountPresenter extends MyInfoContract.accountPresenter {
    private static final String TAG = "MyAccountPresenter";

    @Override
    public void requestReportTabData() {
        BaseModule.createrRetrofit()
                .requestReportTab()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<ReportTabBean.DataBean>(this) {
                    @Override
                    public void onSuccess(ReportTabBean.DataBean result) {
                        Logger.e(TAG, result);
                        // The report-tab data bean reaches the view unchanged, and getView() is
                        // read when the result arrives, not when the request starts.
                        getView().getReportTab(result);
                    }
                });
    }

    @Override
    public void requestMoneyList(String label, int Num) {
        // label and Num are sent as given, with no checks for empty or negative values.
        BaseModule.createrRetrofit()
                .requestMoneyList(label, Num)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<AccountBean.DataBean>(this) {
                    @Override
                    public void onSuccess(AccountBean.DataBean result) {
                        Logger.e(TAG, result);
                        getView().getAccountData(result);
                    }
                });
    }

    @Override
    public void requestMoneyUserOut(int page,int limit, String type) {
        // page, limit and type go to the endpoint unchanged, so the caller decides paging.
        BaseModule.createrRetrofit()
                .requestMoneyUserOut(page,limit, type)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<OutRecordBean.DataBean>(this) {
                    @Override
                    public void onSuccess(OutRecordBean.DataBean result) {
                        Logger.e(TAG, result);
                        getView().getGetMoneyData(result);
                    }
                });
    }
}
