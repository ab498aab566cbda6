/*
 * Fetches the answer report for the practice given by practice_id from the home module's Retrofit
 * service and passes the result bean unchanged to the view's getPlayBackAswerReportData.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.PlayBackAnswerReportBean;

public class PlayBackAnswerReportPresenter extends IHomeContract.PlayBackAnswerReportPresenter{
    @Override
    public void getPlayBackAswerReport(int practice_id) {
        // The call uses the view-bound scheduling transformer. Only success is handled here, and
        // any other outcome is left to ProgressObserver.
        HomeModule.createrRetrofit()
                .getPlayBackAswerReport(practice_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PlayBackAnswerReportBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PlayBackAnswerReportBean.DataBean result) {
                        getView().getPlayBackAswerReportData(result);
                    }
                });
    }
}
