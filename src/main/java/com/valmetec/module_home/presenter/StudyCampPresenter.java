/*
 * Loads the study camp list page by page and the study camp introduction, each through the home
 * module's Retrofit service. The two requests are independent. Each applies the view-bound
 * scheduling transformer and subscribes with a ProgressObserver whose onSuccess passes the data to
 * the view.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.StudyCampBean;
import com.valmetec.module_home.module.bean.studyIntroduceBean;

public class StudyCampPresenter extends IHomeContract.StudyCampPresenter {
    @Override
    public void getStyduLists(int page,int pagesize) {
        // page and pagesize go through unchanged, and the resulting bean is delivered to the
        // view's getByTeacherDate.
        HomeModule.createrRetrofit()
                .getStudyList(page,pagesize)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<StudyCampBean.DataBean>(this) {
            @Override
            public void onSuccess(StudyCampBean.DataBean result) {
                getView().getByTeacherDate(result);
            }
        });
    }

    @Override
    public void getStyduInfor() {
        HomeModule.createrRetrofit()
                .getStudyIntroduce()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<studyIntroduceBean.DataBean>(this) {
                    @Override
                    public void onSuccess(studyIntroduceBean.DataBean result) {
                        // Only the content field of the introduction reaches the view, not the
                        // whole bean.
                        getView().getStuyIntroduce(result.getContent());
                    }
                });
    }
}
