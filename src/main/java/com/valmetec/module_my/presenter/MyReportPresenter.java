/*
 * Fetches report data for a label type and a date string, logs the decoded bean and sends it to
 * the view.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.ReportBean;

public class MyReportPresenter extends MyInfoContract.myReportPresenter {
    private final static String TAG ="MyReportPresenter";

    @Override
    public void requestReportData(String labelType, String date) {

        // labelType and date are forwarded as given. No date format is built or checked here, so
        // the caller must supply the string the endpoint expects.
        BaseModule.createrRetrofit()
                .requestReportData(labelType,date)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<ReportBean.DataBean>(this) {
                    @Override
                    public void onSuccess(ReportBean.DataBean result) {
                        Logger.e(TAG,result);
                        getView().getReportData(result);
                    }
                });
    }
}
