/*
 * Backs a search screen with three independent queries. Members come through the shared
 * CommonModule service, while teachers and courses come through the home module's service. Each
 * method builds its call, applies the scheduling transformer built from the current view and
 * subscribes with a ProgressObserver that forwards the result bean to a dedicated view method. The
 * member and course searches both pass a fixed 10 next to the page number.
 */
package com.valmetec.module_home.presenter;

import android.util.Log;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.CourseListBean;
import com.valmetec.module_home.module.bean.TeacherListBean;

public class SearchPresenter extends IHomeContract.SearchPresenter {

    private static final String TAG = "SearchPresenter";


    @Override
    public void requestMemberSearchData(String filter, String op,int page) {
        Log.i(TAG, "requestMemberSearchData: ");
        // Unlike the other two searches, members come from CommonModule. The literals "id" and
        // "asc" and a fixed 10 are passed ahead of the caller's filter and op.
        CommonModule.createrRetrofit()
                .requestMemberPuList("id", "asc", page, 10, filter, op)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MemberListBean.DataBean result) {
                        Logger.e(TAG, result);
                        getView().memberList(result);
                    }
                });
    }


    @Override
    public void requestTeacherSearchData(String toJsonTeacher1,String toJsonTeacher2) {
        // This is the same teacher query that HomeSearchPresenter makes, but here the result goes
        // to refreshTeacherList.
        HomeModule.createrRetrofit()
                .homeTeacherSearch(toJsonTeacher1,toJsonTeacher2)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TeacherListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(TeacherListBean.DataBean result) {
                        Logger.e(TAG, result);
                        getView().refreshTeacherList(result);
                    }

                });
    }

    @Override
    public void requestCourseSearchData(String courseName,int page) {
        // Watch the parameter order: courseName comes first in this method but last in the service
        // call, after page, a fixed 10 and two empty strings.
        HomeModule.createrRetrofit()
                .homeCourseList(page,10,"","",courseName)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CourseListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CourseListBean.DataBean result) {
                        getView().getCourseListData(result);
                    }
                });
    }

}
