/*
 * Lists users page by page and deletes a user by id, both through GsonModule's Retrofit service,
 * and hands each success result to the matching view callback. Each call is composed with
 * observableIO2Main given the view and observed by a ProgressObserver bound to this presenter.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.GsonModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.KeeperUserListBean;

public class KeeperPresenter extends MyInfoContract.KeeperPresenter {
    @Override
    public void getUserList(int page, int pagesize) {
        GsonModule.createrRetrofit()
                .getUserList(page, pagesize)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<KeeperUserListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(KeeperUserListBean.DataBean result) {
                        getView().getUserList(result);
                    }
                });

    }

    @Override
    public void deleteUser(int user_id) {
        // The delete reply is typed only as Object, so the view's deleteUser receives it untyped;
        // the user_id itself is not passed back.
        GsonModule.createrRetrofit()
                .delUser(user_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object result) {
                        getView().deleteUser(result);
                    }
                });
    }
}
