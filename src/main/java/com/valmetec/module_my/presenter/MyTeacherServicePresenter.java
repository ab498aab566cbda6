/*
 * Loads a list of date entries for a type, then a teacher list for a type and one date. The calls
 * are independent: requsetTeachetList takes the date as a caller-supplied string, and nothing here
 * passes data from one request to the other.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.TeacherDateBean;
import com.valmetec.module_my.module.TeacherDateListBean;

import java.util.List;

public class MyTeacherServicePresenter extends MyInfoContract.MyTeacherServicePresenter {

    private final static String TAG = "MemberManagePresenter";

    @Override
    public void requset(int type) {

        // The type is passed to getDate unchanged, and the decoded list goes whole to the view's
        // getData.
        BaseModule.createrRetrofit()
                .getDate(type)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<TeacherDateBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<TeacherDateBean.DataBean> result) {
                        getView().getData(result);
                    }
                });
    }

    @Override
    public void requsetTeachetList(int type, String date) {
        // Both type and date are forwarded as given to getTeacherList, and the decoded bean goes
        // to getTeacherList on the view.
        BaseModule.createrRetrofit()
                .getTeacherList(type, date)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TeacherDateListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(TeacherDateListBean.DataBean result) {
                        getView().getTeacherList(result);
                    }
                });
    }
}
