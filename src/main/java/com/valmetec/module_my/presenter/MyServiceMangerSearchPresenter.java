/*
 * Runs the same getServiceManger query as MyServiceMangerPresenter but delivers the result to
 * getServiceMangerSearchData on its own view contract.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.ServiceMangerBean;

public class MyServiceMangerSearchPresenter extends MyInfoContract.MyServiceMangerSearchPresenter {
    @Override
    public void getServiceMangerSearchList(String search_infor, int page, int page_size, String sort_field, String sort) {
        // Arguments are forwarded in order without defaults. An empty search string is sent as is,
        // and its meaning is left to the server.
        BaseModule.createrRetrofit()
                .getServiceManger(search_infor,page,page_size,sort_field,sort)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<ServiceMangerBean.DataBean>(this) {
                    @Override
                    public void onSuccess(ServiceMangerBean.DataBean result) {
                        getView().getServiceMangerSearchData(result);
                    }
                });
    }
}
