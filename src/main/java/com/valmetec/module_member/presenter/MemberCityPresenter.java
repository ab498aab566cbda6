/*
 * Fetches city data through MemberModule and, on success, hands the single DataBean to the view's
 * memberCityData. Failures are left to ProgressObserver, since only onSuccess is overridden.
 */
package com.valmetec.module_member.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_member.base.MemberModule;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.MemberCityBean;

public class MemberCityPresenter extends IMemberContract.memberCityPresenter {
    private static final String TAG = "MemberCityPresenter";

    @Override
    public void requestCityData() {
        MemberModule.createrRetrofit().requestCityData()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<MemberCityBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MemberCityBean.DataBean result) {
                        Logger.e(TAG, result);
                        getView().memberCityData(result);
                    }
                });
    }
}
