/*
 * Fetches the details of one authentication certificate by its id and hands them to the view's
 * getData.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.AuthenticationLookBean;

public class AuthenticationLookPresenter extends MyInfoContract.MyAuthenticationLookPresenter {
    @Override
    public void requset(String attest_cert_id) {
        // This call is built like the other presenters: a BaseModule request, composed with
        // observableIO2Main given the view, and observed by a ProgressObserver bound to this
        // presenter, with only success handled.
        BaseModule.createrRetrofit()
                .getAuthenticationLook(attest_cert_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<AuthenticationLookBean.DataBean>(this) {
                    @Override
                    public void onSuccess(AuthenticationLookBean.DataBean result) {
                        getView().getData(result);
                    }
                });
    }
}
