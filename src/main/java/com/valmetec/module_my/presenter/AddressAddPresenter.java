/*
 * Sends a new address to the server and passes the server's reply to the view's AddressAdd
 * callback. The request comes from BaseModule's Retrofit service and is composed with
 * RxSchedulers.observableIO2Main, which is given the current view. A ProgressObserver bound to
 * this presenter observes it, and only the success path is handled here.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;

// 设置地址接口
public class AddressAddPresenter extends MyInfoContract.addressAddPresenter {
    private static final String TAG = "AddressAddPresenter";

    /**
     * All seven arguments go to requestAddressAdd in the same order; isDefaultAddress travels as a
     * String, not a boolean.
     */
    @Override
    public void addressAdd(String name, String phone, int province_id, int city_id, int area_id,String isDefaultAddress, String detail) {
        BaseModule.createrRetrofit()
                .requestAddressAdd(name,phone,province_id,city_id,area_id,isDefaultAddress,detail)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {
                    @Override
                    public void onSuccess(BaseBean.DataBean result) {
                        // Logs the reply at error level before the view sees it.
                        Logger.e(TAG,result);
                        getView().AddressAdd(result);
                    }
                });
    }

}
