/*
 * Loads three parts of the home page: the banner, the dialog and the home model list. Each comes
 * through its own call on the home module's Retrofit service. Every request applies the scheduling
 * transformer built from the current view and subscribes with a ProgressObserver tied to this
 * presenter. That observer overrides only onSuccess, which forwards the result to the matching
 * refresh method on the view. The three requests are independent and can be issued in any order.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.HomeDialogBean;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.HomeBean;

import java.util.List;

public class HomePresenter extends IHomeContract.Presenter {
    private static final String TAG = "HomePresenter";

    @Override
    public void requestBanner() {
        // The banner request always uses the literal "homepage", so callers cannot ask for another
        // position.
        HomeModule.createrRetrofit()
                .getBannerData("homepage")
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BannerBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BannerBean.DataBean> dataBeans) {
                        Logger.e(TAG, dataBeans);
                        getView().refreshBannerData(dataBeans);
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
                        // Unwraps the bean and forwards only its list to the view.
                        getView().refreshDailogData(result.getList());
                    }

                });
    }

    @Override
    public void requestHomeData() {
        HomeModule.createrRetrofit()
                .homeModel()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<HomeBean.DataBeanX>>(this) {
                    @Override
                    public void onSuccess(List<HomeBean.DataBeanX> response) {
                        // The list is logged at error level through Logger before the view is
                        // refreshed with it.
                        Logger.e(TAG, response);
                        getView().refreshHomeData(response);
                    }
                });
    }
}
