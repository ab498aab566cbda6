/*
 * Posts a new mood through the mood Retrofit service. The call is composed with
 * RxSchedulers.observableIO2Main for the view, and a ProgressObserver owned by this presenter
 * calls refreshMoodAdd on success.
 */
package com.valmetec.module_mood.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_mood.contract.MoodContract;
import com.valmetec.module_mood.module.MoodModule;
import com.valmetec.module_mood.module.bean.MoodAddBean;

public class MoodAddPresenter extends MoodContract.MoodAddPresenter {
    @Override
    public void requestMoodAdd(String content, String imgUrls, int goodsId) {
        MoodModule.createrRetrofit().getMoodAdd(content,imgUrls,goodsId).compose(RxSchedulers.<MoodAddBean>observableIO2Main(getView())).subscribe(new ProgressObserver<MoodAddBean>(this) {
            @Override
            public void onSuccess(MoodAddBean result) {
                getView().refreshMoodAdd(result);
            }
        });
    }
}
