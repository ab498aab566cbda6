/*
 * Requests the work order type list, which takes no arguments, then logs the decoded list and
 * hands it to the view's workOrderType callback.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.WorkOrderBean;

import java.util.List;

public class MyRepairOrderPresenter extends MyInfoContract.myRepairOrderPresenter {
    private final static String TAG ="MyRepairOrderPresenter";

    @Override
    public void toolOrderType() {

        BaseModule.createrRetrofit()
                .requestWorkOrder()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<WorkOrderBean.DataBean>>(this) {
                    // The reply decodes as a list of WorkOrderBean.DataBean and is passed on as
                    // the same reference without filtering. An empty list goes through the same
                    // way.
                    @Override
                    public void onSuccess(List<WorkOrderBean.DataBean> result) {
                        Logger.e(TAG,result);
                        getView().workOrderType(result);
                    }
                });
    }
}
