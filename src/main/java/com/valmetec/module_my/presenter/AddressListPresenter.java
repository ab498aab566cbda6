/*
 * Fetches one page of the address list, using the given sort field and order, and hands that page
 * to the view's AddressList callback. It follows the same pattern: a BaseModule request, composed
 * with observableIO2Main given the view, and observed by a ProgressObserver bound to this
 * presenter.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.AddressListBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;

public class AddressListPresenter extends MyInfoContract.addressListPresenter {
    private static final String TAG = "AddressListPresenter";

    @Override
    public void getAddressList(String sort, String order, int page, int limit) {
        BaseModule.createrRetrofit()
                .requestAddressList(sort, order, page, limit)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<AddressListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(AddressListBean.DataBean result) {
                        // The page is logged at error level first; anything on failure is left to
                        // ProgressObserver.
                        Logger.e(TAG,result);
                        getView().AddressList(result);
                    }

                });
    }

}
