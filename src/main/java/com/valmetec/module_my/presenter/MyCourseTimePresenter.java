/*
 * Loads one page of course-time records and passes the data bean to the view. The caller supplies
 * the token and user id, which are sent with the page number and size, and the presenter keeps
 * none of them. The call runs through the shared RxSchedulers transformer for the view and a
 * ProgressObserver that logs the result before handing it on.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MycourseTimeBean;

public class MyCourseTimePresenter extends MyInfoContract.MyCourseTimePresenter {
    private static final String TAG = "MyCourseTimePresenter";

    @Override
    public void requestCourseTime(String token, int currentPage, int size, String user_id) {
        BaseModule.createrRetrofit()
                .requestCourseTime(token, currentPage, size, user_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MycourseTimeBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MycourseTimeBean.DataBean result) {
                        Logger.e(TAG, result);
                        getView().getMyCourseTimeData(result);
                    }
                });
    }
}
