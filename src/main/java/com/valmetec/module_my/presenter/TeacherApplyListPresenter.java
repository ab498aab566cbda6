/*
 * Loads one page of applications through BaseModule and passes the DataBeanx result to the view's
 * TeacherApplyListshow. Only success is overridden.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.ApplylistBean;

public class TeacherApplyListPresenter extends MyInfoContract.TeacherApplyListPresenter {
    /**
     * Forwards id, order_state, page and limit unchanged and in that order. No paging state is
     * kept here, so the caller must track which page to ask for next.
     */
    @Override
    public void getTeacherAppluListData(int id, int order_state, int page, int limit) {
        BaseModule.createrRetrofit()
                .gettTeacherApplyList(id,order_state,page, limit)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<ApplylistBean.DataBeanx>(this) {
                    @Override
                    public void onSuccess(ApplylistBean.DataBeanx teacherformBean) {
                        getView().TeacherApplyListshow(teacherformBean);
                    }
                });
    }
}
