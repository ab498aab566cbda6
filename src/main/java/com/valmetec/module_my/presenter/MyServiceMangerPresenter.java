/*
 * Runs a paged, searchable and sortable service manager query and passes the decoded result to
 * getServiceMangerData.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.ServiceMangerBean;

public class MyServiceMangerPresenter extends MyInfoContract.MyServiceMangerPresenter {
    @Override
    public void getServiceMangerList(String search_infor, int page, int page_size, String sort_field, String sort) {

        // All five arguments (search text, page, page size, sort field and sort) reach
        // getServiceManger unchanged. MyServiceMangerSearchPresenter calls the same endpoint and
        // differs only in which view callback receives the data.
        BaseModule.createrRetrofit()
                .getServiceManger(search_infor,page,page_size,sort_field,sort)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<ServiceMangerBean.DataBean>(this) {
                    @Override
                    public void onSuccess(ServiceMangerBean.DataBean result) {
                        getView().getServiceMangerData(result);
                    }
                });
    }
}
