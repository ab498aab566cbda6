/*
 * Loads one detail record by a string id and commits by a string id, reporting each outcome to the
 * view. Both calls go through the module's Retrofit service, the shared RxSchedulers transformer
 * for the view, and a ProgressObserver on this presenter.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyMadelDeatilBean;

public class MyMadelDeatilPresenter extends MyInfoContract.MyMadelDeatilPresenter {
    private static final String TAG = "MyMadelPresenter";
    @Override
    public void getMyMadelDeatil(String id) {
        BaseModule.createrRetrofit()
                .getMadelDeatil(id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MyMadelDeatilBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MyMadelDeatilBean.DataBean result) {
                        getView().getMadelDeatilData(result);
                    }
                });
    }

    @Override
    public void getMyCommitMadelDeatil(String id) {
        BaseModule.createrRetrofit()
                .commitMadelDeatil(id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object result) {
                        getView().getMadelCommitDeatil();
                    }
                });
    }
}
