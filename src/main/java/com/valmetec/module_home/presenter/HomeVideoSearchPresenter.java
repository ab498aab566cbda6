/*
 * Searches videos by keyword through the home module's Retrofit service and hands the matching
 * HomeVideoListBean.DataBean to the view's getVideoSearchData.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.HomeVideoListBean;

public class HomeVideoSearchPresenter extends IHomeContract.MyHomeVideoSearchPresenter{

    @Override
    public void getVideoSearch(String keyword,int page,int page_size) {
        // keyword, page and page_size are forwarded unchanged and unchecked. The result arrives
        // through onSuccess, and any other outcome is handled inside ProgressObserver.
        HomeModule.createrRetrofit()
                .getVideoSearch(keyword,page,page_size)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<HomeVideoListBean.DataBean>(this) {
                    @Override
                    public void onSuccess( HomeVideoListBean.DataBean result) {
                        getView().getVideoSearchData(result);
                    }
                });
    }
}
