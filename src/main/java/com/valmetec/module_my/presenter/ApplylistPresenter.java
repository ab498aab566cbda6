/*
 * Loads one page of applications, filtered by id and order state, and passes it to the view's
 * ApplyListshow. The request comes from BaseModule, is composed with observableIO2Main given the
 * view, and is watched by a ProgressObserver bound to this presenter.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.ApplylistBean;

public class ApplylistPresenter extends MyInfoContract.ApplylistPresenter {
    private static final String TAG = "ApplylistPresenter";

    /**
     * 申请团长列表
     *
     * @param id
     * @param order_state
     * @param page
     * @param limit
     */

    @Override
    public void getApplyListData(int id,int order_state,int page, int limit) {
        // Arguments are forwarded in the same order, page and limit included, with no checks on
        // their range.
        BaseModule.createrRetrofit()
                .getApplyList(id, order_state, page, limit)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<ApplylistBean.DataBeanx>(this) {
                    @Override
                    public void onSuccess(ApplylistBean.DataBeanx result) {
                        getView().ApplyListshow(result);
                    }
                });

    }

}
