/*
 * Requests one page of authentication records with a given status and passes the page to the
 * view's getData.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.AuthenticationListBean;

public class AuthenticationApplyPresenter extends MyInfoContract.MyAuthenticationPresenter {

    @Override
    public void requset(int status, int page) {
        // The page size is fixed at 10 in the request, so callers choose only status and page, and
        // every call asks for 10 records per page.
        BaseModule.createrRetrofit()
                .getAuthenticationList(status, page, 10)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<AuthenticationListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(AuthenticationListBean.DataBean result) {
                        getView().getData(result);
                    }
                });

    }
}
