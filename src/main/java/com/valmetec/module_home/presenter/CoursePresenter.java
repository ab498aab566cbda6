/*
 * Loads one page of the course list for a module number and passes the result to the view. page
 * and pagesize go through unchanged, so the caller tracks which page comes next.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.CourseListBean;

public class CoursePresenter extends IHomeContract.CoursePresenter {
    @Override
    public void requestCourseData(int page, int pagesize, int module) {
        // The int module is sent as text through concatenation, so module 3 becomes "3". The last
        // two arguments are fixed empty strings.
        HomeModule.createrRetrofit().homeCourseList(page, pagesize, module+"", "", "")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CourseListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CourseListBean.DataBean result) {
                        // The view receives the inner CourseListBean.DataBean. No error callback
                        // is overridden, so only success reaches the view from here.
                        getView().getCourseListData(result);
                    }
                });
    }
}
