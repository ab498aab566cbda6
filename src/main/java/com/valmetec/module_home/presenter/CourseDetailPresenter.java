/*
 * Drives the course detail screen. Each of its four methods sends one request through HomeModule's
 * service, runs it through RxSchedulers.observableIO2Main with the current view, and subscribes
 * with a ProgressObserver tied to this presenter. Three of them forward the unwrapped DataBean to
 * a matching view callback. Updating study time reports nothing back. The methods share no state,
 * so they can be called in any order.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.CourseAddBean;
import com.valmetec.module_home.module.bean.CourseDetailBean;
import com.valmetec.module_home.module.bean.VideoShareBean;

public class CourseDetailPresenter extends IHomeContract.CourseDetailPresenter {


    @Override
    public void requestCourseDetailData(int courseId, int userId) {
        // Both ids are passed in the same order they arrive.
        HomeModule.createrRetrofit().homeCourseDetail(courseId,userId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CourseDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CourseDetailBean.DataBean result) {
                        // The view receives the inner DataBean, not the CourseDetailBean wrapper.
                        getView().getCourseDetailData(result);
                    }
                });
    }

    @Override
    public void requestCourseAdd(int userId, int courseId) {
        HomeModule.createrRetrofit().homeCourseAdd(courseId,userId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CourseAddBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CourseAddBean.DataBean result) {
                        getView().getCourseAdd(result);
                    }
                });
    }

    @Override
    public void requestUpdateStudyTime(int userId, int courseId, int length_time, int lessonId) {
        // The four values go out in the order the method receives them, with no range checks.
        HomeModule.createrRetrofit().requestStudyTime(userId,courseId,length_time,lessonId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {
                    // The result is dropped, so the view gets no notice that the update succeeded.
                    @Override
                    public void onSuccess(BaseBean.DataBean result) {
                    }
                });
    }

    @Override
    public void requestShareVideo(int courseId) {
        // The first argument is the fixed value 1; only courseId varies between calls.
        HomeModule.createrRetrofit().getVideoShareList(1,courseId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<VideoShareBean.DataBean>(this) {
                    @Override
                    public void onSuccess(VideoShareBean.DataBean result) {
                        getView().getVideoShare(result);
                    }
                });
    }

}
