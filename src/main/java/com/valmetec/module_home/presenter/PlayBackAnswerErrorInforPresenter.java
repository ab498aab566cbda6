/*
 * Fetches the error information for the practice given by practice_id from the home module's
 * Retrofit service and hands the result bean to the view.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.PlayBackAnswerErrorInforBean;

public class PlayBackAnswerErrorInforPresenter extends IHomeContract.PlayBackAnswerErrorInforPresenter {
    @Override
    public void getPlayBackAswerErrorInfor(int practice_id) {
        // The id is passed through unchecked. The call uses the view-bound scheduling transformer
        // and a ProgressObserver that overrides only onSuccess.
        HomeModule.createrRetrofit()
                .getPlayBackAswerErrorInfor(practice_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PlayBackAnswerErrorInforBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PlayBackAnswerErrorInforBean.DataBean result) {
                        getView().getPlayBackAswerErrorInforData(result);
                    }
                });
    }
}
