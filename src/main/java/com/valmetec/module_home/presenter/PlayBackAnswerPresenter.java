/*
 * Loads playback answer data in two forms, the answers and the answer record, from the home
 * module's Retrofit service. Both methods take the same three string arguments and deliver the
 * same bean type to the same view method, getPlayBackAswerData. The view therefore cannot tell
 * which request a result came from.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.PlayBackAswerBean;

public class PlayBackAnswerPresenter extends IHomeContract.PlayBackPresenter {
    @Override
    public void getPlayBackAswer(String playback_id,String pagesize,String page) {
        // The service call takes page before pagesize, which is the reverse of this method's
        // parameter order, so the swap happens here.
        HomeModule.createrRetrofit()
                .getPlayBackAswer(playback_id,page,pagesize)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PlayBackAswerBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PlayBackAswerBean.DataBean result) {
                        getView().getPlayBackAswerData(result);
                    }
                });
    }

    @Override
    public void getPlayBackAswerRecord(String playback_id, String pagesize, String page) {
        // The arguments are reordered the same way as in getPlayBackAswer.
        HomeModule.createrRetrofit()
                .getPlayBackAswerRecod(playback_id,page,pagesize)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PlayBackAswerBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PlayBackAswerBean.DataBean result) {
                        getView().getPlayBackAswerData(result);
                    }
                });
    }
}
