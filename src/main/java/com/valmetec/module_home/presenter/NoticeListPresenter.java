/*
 * Requests one page of notices from the home module's Retrofit service and delivers the result
 * bean to the view's refreshNoticeList.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.NoticeListBean;

public class NoticeListPresenter extends IHomeContract.HomeNoticePresenter{

    private static final String TAG = "NoticeListPresenter";

    @Override
    public void requestNoticeList(int page, int limit) {
        // page and limit go straight to homeNoticeList with no default or bounds check, so the
        // caller and the service decide the paging rules.
        HomeModule.createrRetrofit()
                .homeNoticeList(page,limit)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<NoticeListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(NoticeListBean.DataBean result) {
                        getView().refreshNoticeList(result);
                    }
                });
    }
}
