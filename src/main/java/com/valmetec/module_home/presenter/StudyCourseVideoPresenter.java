/*
 * Loads the data for the course video screen through two independent requests on the HomeModule
 * Retrofit service. Each request is scheduled with observableIO2Main against the view and observed
 * by a ProgressObserver on this presenter. Its success payload is forwarded to a view callback,
 * and nothing is cached between calls.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.StudyCourseVideoBean;
import com.valmetec.module_home.module.bean.VideoShareBean;

/**
 * 课程 - 视频播放逻辑
 */

public class StudyCourseVideoPresenter extends IHomeContract.StuyCourseVideoPresenter {
    @Override
    public void getCourseVideoDeatil(int lession_id, int course_id) {
        // The lesson id is sent first and the course id second, in the same order as this method's
        // parameters.
        HomeModule.createrRetrofit().getStudyCourseVideo(lession_id,course_id)
                .compose(RxSchedulers.<StudyCourseVideoBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<StudyCourseVideoBean.DataBean>(this) {
                    @Override
                    public void onSuccess(StudyCourseVideoBean.DataBean dataBean) {
                        getView().getCourseVideoDeatil(dataBean);
                    }
                });
    }

    @Override
    public void getBottomShare(int type, int value) {
        // type and value are forwarded untouched to the share-list endpoint, and the result
        // arrives at the view through getShare.
        HomeModule.createrRetrofit().getVideoShareList(type,value)
                .compose(RxSchedulers.<VideoShareBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<VideoShareBean.DataBean>(this) {
                    @Override
                    public void onSuccess(VideoShareBean.DataBean dataBean) {
                        getView().getShare(dataBean);
                    }
                });
    }
}
