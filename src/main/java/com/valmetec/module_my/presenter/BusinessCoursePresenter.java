/*
 * Loads the business course entries for a token and hands the whole list to the view's
 * getBusinessData.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.BusinsCourseBean;

import java.util.List;

public class BusinessCoursePresenter extends MyInfoContract.BusinessCoursePresenter {
    private static final String TAG = "BusinessCoursePresenter";

    @Override
    public void getBusinessData(String token) {
        // The token is passed in by the caller rather than read here, and the List of DataBean
        // reply is delivered as it arrives, even when it is empty.
        BaseModule.createrRetrofit()
                .requestBusinsCourse(token)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BusinsCourseBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BusinsCourseBean.DataBean> result) {
                        getView().getBusinessData(result);
                    }
                });
    }

}
