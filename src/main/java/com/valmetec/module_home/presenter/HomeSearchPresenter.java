/*
 * Runs two home searches, one by teacher and one by course name, against the home module's
 * Retrofit service and pushes each result to the view. Each method builds the call, applies the
 * view-bound scheduling transformer and subscribes with a ProgressObserver whose onSuccess
 * forwards the bean. Any other outcome is left to ProgressObserver.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.CourseListBean;
import com.valmetec.module_home.module.bean.TeacherListBean;

public class HomeSearchPresenter extends IHomeContract.HomeSearchPresenter{

    private static final String TAG = "SearchPresenter";

    @Override
    public void eearchCurseByTeacherName(String toJsonTeacher1, String toJsonTeacher2) {
        // Both JSON-string arguments are passed through unchanged, in the order received.
        HomeModule.createrRetrofit()
                .homeTeacherSearch(toJsonTeacher1,toJsonTeacher2)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TeacherListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(TeacherListBean.DataBean result) {
                        Logger.e(TAG, result);
                        getView().getByTeacherDate(result);
                    }
                });
    }

    @Override
    public void eearchCurseByCourseName(int page, String courseName) {
        // The second argument is fixed at 10 and the two middle string arguments are always empty,
        // so only page and courseName vary between calls.
        HomeModule.createrRetrofit()
                .homeCourseList(page,10,"","",courseName)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CourseListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CourseListBean.DataBean result) {
                        getView().getByCourseDate(result);
                    }
                });
    }
}
