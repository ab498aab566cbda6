/*
 * Each of the three requests builds a fresh client through MainModule.createRetrofit, issues one
 * call and composes it with RxSchedulers.observableIO2Main bound to the current view. It then
 * subscribes a ProgressObserver that hands the unwrapped data to the matching View callback. The
 * presenter keeps no state between calls, so they may be made in any order, and only success is
 * handled here.
 */
package com.valmetec.core.presenter;

import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.core.contract.IMainContract;
import com.valmetec.core.module.MainModule;
import com.valmetec.core.module.bean.Dadabean;
import com.valmetec.core.module.bean.ServerBaan;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

/**
 * Main screen: user info, customer-service config and the version check, each handed to its View
 * callback.
 */
public class MainPresenter extends IMainContract.Presenter {

    /**
     * Used only by the log in getUserInfo.
     */
    private static final String TAG = "MainPresenter";

    @Override
    public void getUserInfo() {
        MainModule.createRetrofit()
                .requestUserInfo()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<UserInfoBean.DataBean>(this) {
                    @Override
                    public void onSuccess(UserInfoBean.DataBean response) {
                        // Logs the whole user info at error level before the view gets it.
                        Logger.e(TAG, response);
                        getView().getUserInfoData(response);
                    }
                });
    }

    @Override
    public void initKuFu() {
        MainModule.createRetrofit()
                .getKeFuApi()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<ServerBaan.DataBean>(this) {
                    @Override
                    public void onSuccess(ServerBaan.DataBean response) {
                        getView().kufuApi(response);
                    }
                });
    }

    @Override
    public void httpTest(int version_code) {
        // The caller's version_code is passed unchanged to getHomeData, and its answer reaches
        // updateData.
        MainModule.createRetrofit()
                .getHomeData(version_code)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<Dadabean.DataBean>(this) {
                    @Override
                    public void onSuccess(Dadabean.DataBean response) {
                        getView().updateData(response);
                    }
                });
    }
}
