/*
 * Loads the detail of one certification item: requset fetches it by id through the module's
 * Retrofit service and composes the call with the RxSchedulers transformer bound to the view. On
 * success it hands the data bean to the view's getData; only the success path is handled here.
 */
package com.valmetec.module_my.adapter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.AuthenticationDetialBean;

public class AuthenticationDetailPersenter extends MyInfoContract.MyAuthenticationDetailPresenter {
    @Override
    public void requset(int item_id) {
        BaseModule.createrRetrofit().getAuthenticationDetial(item_id)
                .compose(RxSchedulers.observableIO2Main(getView())).subscribe(new ProgressObserver<AuthenticationDetialBean.DataBean>(this) {
            @Override
            public void onSuccess(AuthenticationDetialBean.DataBean result) {
                getView().getData(result);
            }
        });
    }
}
