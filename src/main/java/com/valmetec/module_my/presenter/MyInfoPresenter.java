/*
 * Loads the user's profile and sends logout and log-off requests, reporting each result to the
 * view. Every method makes one call to the module's Retrofit service, applies the shared
 * RxSchedulers transformer for the current view, and subscribes with a ProgressObserver. That
 * observer logs the result and then calls the view.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;

public class MyInfoPresenter extends MyInfoContract.Presenter {
    private static final String TAG = "MyInfoPresenter";

    @Override
    public void getUserInfo() {
        BaseModule.createrRetrofit()
                .requestUserInfo()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<UserInfoBean.DataBean>(this) {
                    @Override
                    public void onSuccess(UserInfoBean.DataBean result) {
                        Logger.e(TAG,result);
                        // The profile data bean is passed to getUserInfoData unchanged.
                        getView().getUserInfoData(result);
                    }
                });

    }

    @Override
    public void getUserLogout() {
        BaseModule.createrRetrofit()
                .goUserOut()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {
                    @Override
                    public void onSuccess(BaseBean.DataBean result) {
                        Logger.e(TAG, result);
                        getView().getUserILogoutState(result);
                    }
                });
    }

    @Override
    public void logOff() {
        BaseModule.createrRetrofit()
                .goUserLogOff()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {
                    @Override
                    public void onSuccess(BaseBean.DataBean result) {
                        Logger.e(TAG, result);
                        getView().getUserLogOffState(result);
                    }
                });
    }
}
