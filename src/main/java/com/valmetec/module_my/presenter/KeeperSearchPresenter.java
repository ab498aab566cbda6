/*
 * Searches for a user by mobile number through BaseModule and passes the
 * KeeperSearchPhoneBean.DataBean reply to the view's searchMobile.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.KeeperSearchPhoneBean;

public class KeeperSearchPresenter extends  MyInfoContract.KeeperSearchPresenter{
    @Override
    public void searchMobile(String mobile) {
        // The number is sent as given, with no trimming or format check; the call is composed with
        // observableIO2Main given the view and observed by a ProgressObserver bound to this
        // presenter.
        BaseModule.createrRetrofit()
                .searchMobile(mobile)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<KeeperSearchPhoneBean.DataBean>(this) {
                    @Override
                    public void onSuccess(KeeperSearchPhoneBean.DataBean result) {
                        getView().searchMobile(result);
                    }
                });

    }
}
