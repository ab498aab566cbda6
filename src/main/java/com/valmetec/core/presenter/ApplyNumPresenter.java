/*
 * Sends an invite code to the server through MainModule's Retrofit service and hands the returned
 * list to the view's checkState. The request is wrapped by a ProgressObserver built on this
 * presenter, and its error path only defers to the parent handler.
 */
package com.valmetec.core.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.parameters.RequestParam;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.core.contract.IMainContract;
import com.valmetec.core.module.MainModule;

import java.util.List;

public class ApplyNumPresenter extends IMainContract.ApplyNumPresenter {
    private static final String TAG = "ApplyNumPresenter";

    @Override
    public void requestCheckInviteCode(RequestParam param) {
        // The code must be stored as a String under the key "code"; a missing key yields null, and
        // any other type throws ClassCastException here.
        String code = (String) param.getParameter().get("code");
        MainModule.createRetrofit()
                .requestCheckInviteCode(code)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean>>(this) {
                    @Override
                    public void onSuccess(List<BaseBean> response) {
                        Logger.e(TAG,response);
                        getView().checkState(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
