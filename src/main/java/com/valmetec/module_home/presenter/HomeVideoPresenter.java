/*
 * Loads the video page's recommended block and its paged video list from the home module's
 * Retrofit service. The two methods are independent. Each builds its call, applies the view-bound
 * scheduling transformer and subscribes with a ProgressObserver whose onSuccess passes the bean
 * straight to a dedicated view method.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.HomeVideoListBean;
import com.valmetec.module_home.module.bean.HomeVideoTopBean;

public class HomeVideoPresenter extends IHomeContract.MyHomeVideoPresenter{

    @Override
    public void getVideoCommed(String client) {
        // The client string is forwarded untouched to getVideoTop.
        HomeModule.createrRetrofit()
                .getVideoTop(client)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<HomeVideoTopBean.DataBean>(this) {
                    @Override
                    public void onSuccess(HomeVideoTopBean.DataBean result) {
                        getView().getVideoCommdeData(result);
                    }
                });
    }

    @Override
    public void getVideoList(int live_type,int page,int page_size) {
        // live_type, page and page_size reach the service in the same order, with no defaults or
        // checks.
        HomeModule.createrRetrofit()
                .getVideoList(live_type,page,page_size)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<HomeVideoListBean.DataBean>(this) {
                    @Override
                    public void onSuccess( HomeVideoListBean.DataBean result) {
                        getView().getVideoListData(result);
                    }
                });
    }
}
