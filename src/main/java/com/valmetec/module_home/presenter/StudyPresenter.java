/*
 * Backs the study detail screen with three independent requests on the HomeModule Retrofit
 * service, two of them keyed by study_id. Each request runs through observableIO2Main for the view
 * and a ProgressObserver on this presenter. Its DataBean is then handed to a view callback, and
 * the presenter holds no state of its own. The share request uses the same endpoint as the course
 * video presenter but reports to a different view method.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.StudyDeatilBean;
import com.valmetec.module_home.module.bean.SutydCourseOrserBean;
import com.valmetec.module_home.module.bean.VideoShareBean;

public class StudyPresenter extends IHomeContract.PresenterStudy {


    @Override
    public void getStudyDeatil(int study_id) {
        HomeModule.createrRetrofit().getStudyDeatil(study_id)
                .compose(RxSchedulers.<StudyDeatilBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<StudyDeatilBean.DataBean>(this) {
                    @Override
                    public void onSuccess(StudyDeatilBean.DataBean dataBean) {
                        getView().getStudyDeatil(dataBean);
                    }
                });
    }

    @Override
    public void getStudyOrdern(int study_id) {
        // The course-order bean is delivered to the view through getStudyOrdersn, which is spelled
        // differently from this method's name.
        HomeModule.createrRetrofit().getStudyCourseOrder(study_id)
                .compose(RxSchedulers.<SutydCourseOrserBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<SutydCourseOrserBean.DataBean>(this) {
                    @Override
                    public void onSuccess(SutydCourseOrserBean.DataBean dataBean) {
                        getView().getStudyOrdersn(dataBean);
                    }
                });
    }

    @Override
    public void getStudyShare(int type, int value) {
        // This is the same getVideoShareList(type, value) call that StudyCourseVideoPresenter
        // makes, but here the result goes to getVideoShare.
        HomeModule.createrRetrofit().getVideoShareList(type,value)
                .compose(RxSchedulers.<VideoShareBean.DataBean>observableIO2Main(getView()))
                .subscribe(new ProgressObserver<VideoShareBean.DataBean>(this) {
                    @Override
                    public void onSuccess(VideoShareBean.DataBean dataBean) {
                        getView().getVideoShare(dataBean);
                    }
                });
    }
}
