/*
 * Fetches hierarchy data with one request that takes no parameters and passes the data bean to the
 * view's mHerarchyViewData. The call goes through the shared RxSchedulers transformer for the view
 * and a ProgressObserver on this presenter, which handles failures.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyHierarchyBean;

public class MyHierarchyPresenter extends MyInfoContract.MyHierarchyPresenter {
    @Override
    public void getHierarchy() {
        BaseModule.createrRetrofit()
                .getHierarchydata()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MyHierarchyBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MyHierarchyBean.DataBean result) {
                        getView().mHerarchyViewData(result);
                    }
                });
    }
}
