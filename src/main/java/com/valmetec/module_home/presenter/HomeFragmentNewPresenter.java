/*
 * Fetches home-screen data and dialog data from the home module's Retrofit service and hands each
 * result to the view. Both requests follow one pattern: build the call, apply the shared
 * scheduling transformer built from the current view, then subscribe with a ProgressObserver that
 * overrides only the success path.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.common.bean.HomeDataNewBean;
import com.valmetec.common.bean.HomeDialogBean;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;

public class HomeFragmentNewPresenter extends IHomeContract.HomePresenterNew {

    @Override
    public void requestHomeData() {
        // The service comes from HomeModule on each call rather than being held in a field, so
        // this presenter keeps no state between requests.
        HomeModule.createrRetrofit()
                .getHomeData()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<HomeDataNewBean.DataBean>(this) {
                    @Override
                    public void onSuccess(HomeDataNewBean.DataBean dataBean) {
                        getView().getHomeData(dataBean);
                    }
                });
    }

    @Override
    public void requestDailog(String type) {
        HomeModule.createrRetrofit()
                .requsetHomeDialog(type)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<HomeDialogBean.DataBean>(this) {
                    @Override
                    public void onSuccess(HomeDialogBean.DataBean result) {
                        // Only the list inside the result reaches the view, not the whole bean.
                        getView().refreshDailogData(result.getList());
                    }
                });

    }
}
