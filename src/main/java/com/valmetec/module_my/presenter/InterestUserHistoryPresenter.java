/*
 * Requests one page through getuserInterest and passes the MyIntersetHistoryBean.DataBean reply to
 * the view's getMyUserInteresViewData.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyIntersetHistoryBean;

public class InterestUserHistoryPresenter extends MyInfoContract.MyUserInterestPresenter {
    private static final String TAG = "InterestUserHistoryPresenter";


    @Override
    public void getMyUserInteresViewList(int page, int pagsize) {
        // Page and page size are forwarded unchecked; the call is composed with observableIO2Main
        // given the view and watched by a ProgressObserver bound to this presenter, and failure
        // handling is left to that observer.
        BaseModule.createrRetrofit()
                .getuserInterest(page, pagsize)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MyIntersetHistoryBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MyIntersetHistoryBean.DataBean result) {
                        getView().getMyUserInteresViewData(result);
                    }
                });
    }


}
