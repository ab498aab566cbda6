/*
 * Loads a user's courses, a paged list of course payments and one payment's detail, and sends a
 * cancel request, reporting each result to the view. Every method builds the service through
 * BaseModule, applies the shared RxSchedulers transformer for the current view, and subscribes
 * with a ProgressObserver on this presenter. That observer logs the result before calling the
 * view. Failures are left to ProgressObserver.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.CourseDeatilBean;
import com.valmetec.module_my.module.CoursePayBean;
import com.valmetec.module_my.module.MyCourseBean;

import java.util.List;

public class MyCoursePresenter extends MyInfoContract.MyCoursePresenter {
    private static final String TAG = "MyCoursePresenter";


    @Override
    public void requestCourseList(int userid, int page, int size) {
        BaseModule.createrRetrofit()
                .requestCourseList(userid, page, size)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<MyCourseBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<MyCourseBean.DataBean> result) {
                        Logger.e(TAG, result);
                        getView().getMyCourseData(result);
                    }
                });
    }

    @Override
    public void requestCoursePayList(int type, int page, int size) {
        // type, page and size are forwarded unchanged, so the caller owns paging.
        BaseModule.createrRetrofit()
                .requestCoursePayList(type, page, size)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CoursePayBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CoursePayBean.DataBean result) {
                        Logger.e(TAG, result);
                        getView().getMyCoursePayData(result);

                    }
                });
    }

    @Override
    public void requestCoursePayCancle(int userid) {
        BaseModule.createrRetrofit()
                .requestCoursePayCancle(userid)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object result) {
                        Logger.e(TAG, result);
                        getView().getMyCoursePayCancle(result);
                    }
                });
    }

    @Override
    public void requestCoursePayDeatil(int userid) {
        // The payment-detail method calls the service's requestCourseApplyDeatil endpoint and
        // passes its userid argument as that endpoint's only parameter.
        BaseModule.createrRetrofit()
                .requestCourseApplyDeatil(userid)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CourseDeatilBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CourseDeatilBean.DataBean result) {
                        Logger.e(TAG, result);
                        getView().getMyCoursePayDeatil(result);
                    }
                });
    }
}
