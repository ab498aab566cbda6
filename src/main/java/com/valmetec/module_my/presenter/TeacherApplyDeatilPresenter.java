/*
 * Fetches one application's detail by id and hands the returned ApplyDeatilBean.DataBean to the
 * view's TeacherApplyDeatilshow. Only the success path is overridden, and nothing is logged.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.ApplyDeatilBean;

public class TeacherApplyDeatilPresenter extends MyInfoContract.TeacherApplyDeatilPresenter {
    /**
     * The id is a String here, unlike the int ids used by the refund and school presenters.
     */
    @Override
    public void getApplyDeatilData(String id) {
        BaseModule.createrRetrofit()
                .getApplyDeatilData(id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<ApplyDeatilBean.DataBean>(this) {
                    @Override
                    public void onSuccess(ApplyDeatilBean.DataBean teacherformBean) {
                        getView().TeacherApplyDeatilshow(teacherformBean);
                    }
                });
    }
}
