/*
 * Fetches one notice's detail by id from the home module's Retrofit service and passes the bean to
 * the view's refreshNoticeDetail.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.NoticeDetailBean;

public class NoticeDetailPresenter extends IHomeContract.NoticeDetailPresenter {
    private static final String TAG = "NoticeListPresenter";

    @Override
    public void requestNoticeDetail(int noticeId) {
        // The scheduling transformer is built from getView(), and ProgressObserver receives this
        // presenter; only onSuccess is overridden.
        HomeModule.createrRetrofit()
                .homeNoticeDetail(noticeId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<NoticeDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(NoticeDetailBean.DataBean result) {
                        // getView() is read when the result is delivered, so the result goes to
                        // whichever view the presenter holds at that moment.
                        getView().refreshNoticeDetail(result);
                    }
                });
    }
}
