/*
 * Fetches one page of a status-filtered list through the getMadelList endpoint and passes the
 * decoded data bean to the view. The presenter keeps no state between calls.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyMadelBean;

public class MyMadelPresenter extends MyInfoContract.MyMadelPresenter {
    private final static String TAG ="MyMadelPresenter";
    @Override
    public void getMyMadel(int status,int page,int limit) {

        // status, page and limit go to the endpoint unchanged. Only onSuccess is overridden, so
        // errors are left to ProgressObserver's own handling.
        BaseModule.createrRetrofit()
                .getMadelList(status,page,limit)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MyMadelBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MyMadelBean.DataBean result) {
                        getView().getData(result);
                    }
                });
    }

}
