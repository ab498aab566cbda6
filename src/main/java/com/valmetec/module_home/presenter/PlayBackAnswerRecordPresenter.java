/*
 * Loads the question set for a practice and submits answers for it, both through the home module's
 * Retrofit service. getPlayBackAswer delivers the questions to getPlayBackAswerRecordData.
 * commtiAnswer sends the answers and delivers the service's reply to getPlayBackAswerRecordCommit.
 * This class does not order the two calls or keep state between them.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.CommitAnswerBean;
import com.valmetec.module_home.module.bean.PlayBackAnswerTiBean;

public class PlayBackAnswerRecordPresenter extends IHomeContract.PlayBackAnswerRecordPresenter {

    @Override
    public void getPlayBackAswer(int practice_id) {
        HomeModule.createrRetrofit()
                .getPlayBackAswerRecodTi(practice_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PlayBackAnswerTiBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PlayBackAnswerTiBean.DataBean dataBean) {
                        getView().getPlayBackAswerRecordData(dataBean);
                    }

                });
    }

    @Override
    public void commtiAnswer(String exams_data, String score, String exams_id, String practice_id, String use_time) {
        // All five values travel as strings in the order received; score and use_time are not
        // parsed or checked here.
        HomeModule.createrRetrofit()
                .getPlayBackAswerRecodCommti(exams_data,score,exams_id,practice_id,use_time)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CommitAnswerBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CommitAnswerBean.DataBean dataBean) {
                        getView().getPlayBackAswerRecordCommit(dataBean);
                    }
                });
    }
}
