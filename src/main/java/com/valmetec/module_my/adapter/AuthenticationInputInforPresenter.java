/*
 * Sends the three requests of an authentication input screen through the Retrofit service from
 * BaseModule and hands each decoded result to the view. Every method builds the call, composes it
 * with RxSchedulers.observableIO2Main on the current view, and subscribes a ProgressObserver bound
 * to this presenter. That observer's onSuccess is the only path back to the view, so a failed call
 * never reaches the view methods here.
 */
package com.valmetec.module_my.adapter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.AuthenticationInforCommitBean;
import com.valmetec.module_my.module.AuthenticationInputBean;

import java.util.Map;

public class AuthenticationInputInforPresenter extends MyInfoContract.MyAuthenticationInputInforPresenter {


    @Override
    public void requset(String title_id) {
        BaseModule.createrRetrofit().getAuthenticationInput(title_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<AuthenticationInputBean.DataBean>(this) {
                    @Override
                    public void onSuccess(AuthenticationInputBean.DataBean bean) {
                        getView().getData(bean);
                    }
                });

    }

    @Override
    public void commit(Map<String, String> params, String attest_cert_id,String title) {
        // The service takes title first and params last, the reverse of this method's order: a
        // call with (params, id, title) reaches the service as (title, id, params).
        BaseModule.createrRetrofit().getAuthenticationCommit(title,attest_cert_id,params)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<AuthenticationInforCommitBean.DataBean>(this) {
                    @Override
                    public void onSuccess(AuthenticationInforCommitBean.DataBean bean) {
                        getView().commmit(bean);
                    }
                });
    }

    @Override
    public void commitMadel(Map<String, String> params, String badge_id, String title) {
        // The argument order is reversed as in commit. The body is typed as Object and ignored, so
        // the view only learns that the call succeeded.
        BaseModule.createrRetrofit().commitMadel(title,badge_id,params)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object bean) {
                        getView().commitMadel();
                    }
                });
    }
}
